/*
 * Shows the device-search view and, once that view exists, sets up clicks, asks the cast ViewModel
 * to create its server, then collects data, in that order. The binding is set only in
 * onCreateView, so every use of it must come after that call. The permission helpers check fine
 * location and request both fine and coarse location.
 */
package com.dornenex.xmplayer.presentation.cast.searchDivace

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.dornenex.xmplayer.cast.ViewModelCast
import com.dornenex.xmplayer.databinding.FragmentSearchDeviceBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class SearchDeviceFragment : Hilt_SearchDeviceFragment() {


    private var _binding: FragmentSearchDeviceBinding? = null
    /**
     * Throws NullPointerException if read while _binding is still null, that is before
     * onCreateView.
     */
    private val binding get() = _binding!!

    /**
     * viewModels() scopes it to this fragment, so it survives configuration changes.
     */
    private val viewModelCast: ViewModelCast by viewModels()
    private val REQUEST_CODE_PERMISSIONS = 1001


    private fun clicks() {
        binding.btnConnected.setOnClickListener { }
    }

    private fun collectData() {
    }

    private fun hasPermissions(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The arguments make this call resolve to Fragment.requestPermissions rather than this
            // method; the result comes back tagged with REQUEST_CODE_PERMISSIONS.
            requestPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                REQUEST_CODE_PERMISSIONS
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSearchDeviceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        clicks()
        // Runs on each view creation, so returning from the back stack calls createServer again.
        viewModelCast.createServer()
        collectData()
    }

}
