/*
 * A dialog that shows a message and one button; pressing the button calls action with 2 and then
 * closes the dialog.
 */
package com.dornenex.xmplayer.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.dornenex.xmplayer.R
import com.dornenex.xmplayer.databinding.DialogErrorBinding

class DialogError(
    val action:(Int)->Unit = {},
    val text_dailog: String = "Souhaitez-vous supprimer ?",
):DialogFragment(){

    var _binding: DialogErrorBinding? = null
    // Throws if read before onCreateView has set _binding.
    private val binding get() = _binding!!
    override fun getTheme(): Int {
        return R.style.CustomDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // One the system recreates has lost its callback and text, so it closes.
        if (savedInstanceState != null) dismiss()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogErrorBinding.inflate(inflater, container, false)
        // The default French text is shown when the caller passes none.
        binding.apply {
            tvError.text = text_dailog
            btnTryAgain.setOnClickListener {
                // The callback runs before dismiss, while the dialog is still attached.
                action.invoke(2)
                this@DialogError.dismiss()
            }
        }
        return binding.root
    }
}
