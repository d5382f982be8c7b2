/*
 * Stand-in for the IronSource SDK's error type (not served here).
 */
package com.ironsource.mediationsdk.logger

class IronSourceError
