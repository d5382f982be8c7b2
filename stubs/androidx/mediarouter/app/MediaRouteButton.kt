/*
 * Stand-in for AndroidX MediaRouter's cast button (androidx.mediarouter is not served here): a
 * plain view that the layout places and the code shows or hides.
 */
package androidx.mediarouter.app

import android.content.Context
import android.util.AttributeSet
import android.view.View

class MediaRouteButton(context: Context, attrs: AttributeSet?) : View(context, attrs)
