/*
 * Shows a bottom sheet of app options and sends each tap to an activity, a dialog or a theme
 * change, usually closing the sheet afterwards. onViewCreated wires the click listeners, starts
 * observing the activity-scoped view model's subscription flag and sets the remove-ads row from
 * stored preferences. onResume reads that preference again, so the row is refreshed each time the
 * sheet comes back. A theme choice goes from the popup to the stored preference, then to the night
 * mode and activity theme, then to activity recreation, and the sheet is dismissed last.
 */
package com.cymero.music.ui.fragments.bottom_sheet

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cymero.music.R
import com.cymero.music.databinding.BottomSheetMoreMenuBinding
import com.cymero.music.preferences.Preferences
import com.cymero.music.preferences.SharedPrefs
import com.cymero.music.ui.activities.premium.PremiumActivity
import com.cymero.music.ui.activity.ManageTabActivity
import com.cymero.music.ui.exo_player.SongPlaybackController
import com.cymero.music.ui.fragments.more.AboutActivity
import com.cymero.music.utils.Utils
import com.cymero.music.viewmodel.SharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class BottomSheetMoreMenu : Hilt_BottomSheetMoreMenu() {

    @Inject
    lateinit var sharedPrefs: SharedPrefs

    @Inject
    lateinit var songPlaybackController: SongPlaybackController

    /**
     * The view model is scoped to the host activity, so its subscription flag and tab-reload
     * signal are shared with other fragments of that activity.
     */
    private val sharedViewModel: SharedViewModel by activityViewModels()

    /**
     * This is assigned in onCreateView, and every other method reads it, so they may run only
     * while the view exists.
     */
    private lateinit var binding: BottomSheetMoreMenuBinding

    /**
     * This stays null until onViewCreated registers the launcher.
     */
    private var equalizerLauncher: androidx.activity.result.ActivityResultLauncher<Intent>? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetMoreMenuBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Reading the ad flag again on each resume makes the label and enabled state follow a change
     * made while the sheet was paused.
     */
    override fun onResume() {
        super.onResume()
        handlePurchaseRemove()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initClickListener()
        handleProButtonClick()
        handlePurchaseRemove()

        // Обработчик результата настройки эквалайзера
        equalizerLauncher = registerForActivityResult(
            androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                Log.d("EqualizerDebug", "Equalizer activity returned successfully")

            } else {
                Log.d("EqualizerDebug", "Equalizer activity canceled or failed")
            }
        }
    }

    /**
     * Handling the theme option list to choose between light or dark theme
     */
    private fun showThemePopupMenu(anchorView: View) {
        // Gravity.END lines the popup up with the end edge of the anchor row.
        val popupMenu = PopupMenu(requireContext(), anchorView, Gravity.END)
        val inflater = popupMenu.menuInflater
        inflater.inflate(R.menu.menu_theme_options, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener { item ->
            val theme = when (item.itemId) {
                R.id.menu_purple_light -> "purple_light"
                R.id.menu_purple_dark -> "purple_dark"
                R.id.menu_green_light -> "green_light"
                R.id.menu_green_dark -> "green_dark"
                else -> "purple_light"
            }
            Preferences().setTheme(requireContext(), theme)
            applyTheme(theme)
            // Returning true marks the click as handled.
            true
        }

        popupMenu.show()
    }

    /**
     * Apply theme to the application
     */
    private fun applyTheme(theme: String) {
        val preferences = Preferences()
        preferences.setTheme(requireContext(), theme)
        val activity = requireActivity() as AppCompatActivity
        setActivityTheme(activity, theme)
        binding.themeTitle.text = getThemeTitle()

        activity.recreate()

        // Posting onto the decor view defers the dismissal until after recreation has been queued.
        // isAdded skips it if the fragment is already gone, and dismissAllowingStateLoss avoids
        // the exception a plain dismiss throws once state has been saved.
        activity.window.decorView.post {
            if (isAdded) dismissAllowingStateLoss()
        }

    }


    /**
     * Triggers UI updates when subscription changes.
     *
     * Observes [SharedViewModel.updatedData] and updates the
     * purchase button text when a pro subscription is active.
     *
     * If true -> "Pro User", posts update to trigger further changes.
     */
    private fun handleProButtonClick() {

        // Tying the observer to viewLifecycleOwner removes it when the sheet's view is destroyed.
        sharedViewModel.updatedData.observe(viewLifecycleOwner) {

            // A null value means nothing has been published yet. A false value leaves the label as
            // handlePurchaseRemove set it.
            if (it == null) return@observe
            if (it) {
                binding.txtRemoveAds.text = getString(R.string.pro_user)
                sharedViewModel.updatedData.postValue(true)
            }
        }
    }


    /**
     * Manages visibility and availability of the "Remove Ads" button.
     *
     * If ads are already removed:
     * - Shows "Pro User"
     * - Disables the button
     *
     * Otherwise:
     * - Shows default label and keeps button enabled.
     */
    private fun handlePurchaseRemove() {

        // The flag is read fresh from SharedPrefs on every call, not cached.
        val isAdRemoved = sharedPrefs.isAdRemoved(requireContext())

        if (isAdRemoved) {
            binding.txtRemoveAds.text = getString(R.string.pro_user)
            // Disabling the row stops PremiumActivity from being reopened once ads are removed.
            binding.removeAd.isEnabled = false

        } else {
            binding.txtRemoveAds.text = getString(R.string.remove_ads)
            binding.removeAd.isEnabled = true
        }

        Log.d("TestPurchase", sharedPrefs.isAdRemoved(requireContext()).toString())
    }


    /**
     * Initializes all click listeners for the bottom sheet menu options.
     * Handles navigation, user actions, theme changes, playback tools, and app info.
     */
    private fun initClickListener() {
        // The label reflects the stored theme when the listeners are wired and is updated again in
        // applyTheme.
        binding.themeTitle.text = getThemeTitle()

        binding.theme.setOnClickListener { showThemePopupMenu(binding.theme) }

        binding.equalizer.setOnClickListener {
            Utils.openEqualizerActivity(requireActivity())
            dismiss() // закрываем BottomSheet
        }

        binding.manageTabs.setOnClickListener {
            // The shared view model is signalled before ManageTabActivity opens.
            sharedViewModel.triggerReloadTabs()
            startActivity(Intent(requireContext(), ManageTabActivity::class.java))
            dismiss()
        }

        binding.sleepTimer.setOnClickListener {
            // The sheet stays open here, because a dialog shown through childFragmentManager
            // belongs to this fragment and would be removed along with it.
            Utils.showSleepTimerDialog(requireContext(), childFragmentManager)
        }

        binding.removeAd.setOnClickListener {
            startActivity(Intent(requireContext(), PremiumActivity::class.java))
            dismiss()
        }

        binding.rate.setOnClickListener {
            // The app_link string resource is parsed as a URI and opened with whatever app handles
            // ACTION_VIEW for it.
            val marketIntent = Intent(Intent.ACTION_VIEW, Uri.parse(resources.getString(R.string.app_link)))
            startActivity(marketIntent)
            dismiss()
        }

        binding.sendFeedBack.setOnClickListener {
            // The version name comes from the app's own PackageInfo, so the report matches the
            // installed build.
            val packageInfo = requireActivity().packageManager.getPackageInfo(
                requireActivity().packageName, PackageManager.GET_META_DATA
            )

            var body = buildString {
                append("Information for developer:\n")
                append("App Version: ${packageInfo?.versionName}\n")
                append("Device Info: ${getDeviceInfo()}")
            }

            // Two trailing newlines leave empty space after the diagnostic block.
            body = "$body\n\n"

            val mailTo =
                Uri.parse("mailto:feedback@mail.example?subject=" + Uri.encode("Feedback for Lucid Music") + "&body=$body")
            // ACTION_SENDTO with a mailto URI limits the choice to email apps.
            val emailIntent = Intent(Intent.ACTION_SENDTO, mailTo)
            startActivity(emailIntent)
            dismiss()
        }

        binding.share.setOnClickListener {
            Utils.shareApp(requireContext(), getString(R.string.app_link), getString(R.string.app_name))
            dismiss()
        }

        binding.about.setOnClickListener {
            startActivity(Intent(requireContext(), AboutActivity::class.java))
            dismiss()
        }

    }


    /**
     * Sets the appropriate theme and night mode for the activity based on the selected theme.
     */
    private fun setActivityTheme(activity: AppCompatActivity, theme: String) {
        when (theme) {
            "purple_light" -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                activity.setTheme(R.style.MusicPlayerPurpleLight)
                dismiss()
            }

            "purple_dark" -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                activity.setTheme(R.style.MusicPlayerPurpleDark)
                dismiss()
            }

            "green_light" -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                activity.setTheme(R.style.MusicPlayerGreenLight)
                dismiss()
            }

            "green_dark" -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                activity.setTheme(R.style.MusicPlayerGreenDark)
                dismiss()
            }

            else -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                activity.setTheme(R.style.MusicPlayerPurpleLight)
                dismiss()
            }
        }
    }

    /**
     * Returns the appropriate theme title based on the selected theme stored in preferences.
     */
    private fun getThemeTitle(): String {
        // An unset or unrecognised stored value shows the purple light title, which matches the
        // default style chosen in setActivityTheme.
        return when (Preferences().getTheme(requireContext())) {
            "purple_light" -> getString(R.string.theme_purple_light)
            "purple_dark" -> getString(R.string.theme_purple_dark)
            "green_light" -> getString(R.string.theme_green_light)
            "green_dark" -> getString(R.string.theme_green_dark)
            else -> getString(R.string.theme_purple_light)
        }
    }

    /**
     * Retrieves device information including manufacturer, model, and Android version.
     */
    private fun getDeviceInfo(): String {
        // The result has the form "<manufacturer> <model>", then a newline, then " Android
        // version: <release>", with a leading space on the second line.
        return "${Build.MANUFACTURER} ${Build.MODEL}\n Android version: ${Build.VERSION.RELEASE}"
    }
}
