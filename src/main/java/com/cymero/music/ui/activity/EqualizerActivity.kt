/*
 * Shows and edits the audio effects of the playback session: a master equalizer switch, preset
 * chips, one vertical slider per equalizer band, and bass boost and surround controls. onCreate
 * binds views, restores saved values, attaches listeners and builds the chips. It then draws the
 * band sliders, first from the level and center-frequency lists in SharedPrefs, and again from the
 * live Equalizer once the controller reports a nonzero audio session. Changes go to
 * SongPlaybackController, and band edits are written back so the saved lists stay parallel by band
 * index. Two builders share the slider layout code and differ only in where levels and the range
 * come from.
 */
package com.cymero.music.ui.activity

import android.media.audiofx.Equalizer
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.materialswitch.MaterialSwitch
import com.cymero.music.R
import com.cymero.music.databinding.ActivityEqualizerBinding
import com.cymero.music.preferences.Preferences
import com.cymero.music.preferences.SharedPrefs
import com.cymero.music.ui.exo_player.SongPlaybackController
import com.cymero.music.ui.helper.CustomVerticalSeekBar
import com.cymero.music.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.roundToInt

@AndroidEntryPoint(AppCompatActivity::class)
class EqualizerActivity : Hilt_EqualizerActivity() {


    /**
     * Assigned in onCreate before any other method reads it. The lateinit view fields below are
     * copied out of it by initializeViews.
     */
    private lateinit var binding: ActivityEqualizerBinding
    private lateinit var switchEnableEqualizer: MaterialSwitch
    private lateinit var chipGroupEqualizerPreset: ChipGroup
    private lateinit var switchBassBoost: MaterialSwitch
    private lateinit var seekBarBassBoost: SeekBar
    private lateinit var switchSurroundSound: MaterialSwitch
    private lateinit var seekBarSurroundSound: SeekBar
    private lateinit var layoutEqualizerControls: LinearLayout

    /**
     * Receives every effect change made on this screen and supplies the live Equalizer that the
     * slider builders read.
     */
    @Inject
    lateinit var songPlaybackController: SongPlaybackController

    /**
     * Holds the persisted effect state: switch flags, strengths, the preset index, the per-band
     * level and center-frequency lists, and the saved level range.
     */
    @Inject
    lateinit var sharedPrefs: SharedPrefs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.applySavedTheme(this)

        binding = ActivityEqualizerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Pads the root by the system bar insets so the inflated content stays inside the visible
        // area.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Apply padding to the root view so your content doesn't go under system bars
            v.setPadding(
                systemBars.left,
                systemBars.top,
                systemBars.right,
                systemBars.bottom
            )
            // Returning CONSUMED keeps the insets from being dispatched to child views, so the
            // padding is applied once, at the root.
            WindowInsetsCompat.CONSUMED
        }

        // Order matters. The lateinit views must be assigned before anything touches them.
        // synLayoutPref sets switch and seek bar values before handleClickListener attaches
        // listeners, so restoring saved state does not echo back into the controller or
        // SharedPrefs. The chips are built after the group listener exists.
        initializeViews()
        synLayoutPref()
        handleClickListener()
        setupEqualizerPresetChips()
        // The first drawing uses the saved lists when both are present, so sliders appear without
        // waiting for the audio session.
        setupEqualizerFxAndUI(false)

        // Initialize effects once the audio session is ready
        songPlaybackController.getAudioSessionID { sessionId ->
            if (sessionId != 0) {
                // Effects are created for the reported session, and the sliders are rebuilt from
                // the live Equalizer, replacing the first drawing made from the saved lists.
                runOnUiThread { // Ensure UI-related calls are on the main thread
                    songPlaybackController.initializeAudioEffects(sessionId)
                    // After effects are initialized, ensure UI reflects them
                    setupEqualizerFxAndUI(true) // Re-setup to pick up new parameters
                }
            } else {
                // A zero session id is treated as not ready. No effects are initialized here, and
                // the sliders keep whatever the first build produced.
                Log.w("EqualizerActivity", "Audio session not ready.")
            }
        }

        // The overlay state follows the enable flag in Preferences, which the master switch writes
        // together with sharedPrefs.equalizerEnabled.
        if (Preferences().isEnable(this)){
            enableComponents()
        }else{
            disableComponents()
        }
    }



    /**
     * Disables the preset chips and the bass and surround switches, makes the overlay clickable
     * and shows the disable view. The master switch is left enabled so it can turn the equalizer
     * back on. The two strength seek bars are not changed here.
     */
    private fun disableComponents(){
        chipGroupEqualizerPreset.isEnabled = false
        switchBassBoost.isEnabled = false
        switchSurroundSound.isEnabled = false

        binding.viewOverlay.isClickable = true
        binding.viewDisable.visibility = View.VISIBLE
    }

    /**
     * Reverse of disableComponents: re-enables the same three controls, makes the overlay
     * non-clickable again and hides the disable view.
     */
    private fun enableComponents(){
        chipGroupEqualizerPreset.isEnabled = true
        switchBassBoost.isEnabled = true
        switchSurroundSound.isEnabled = true

        binding.viewOverlay.isClickable = false
        binding.viewDisable.visibility = View.GONE
    }

    /**
     * Wires each static control to its handler. It runs only after synLayoutPref, so the values
     * restored there reach none of these listeners.
     */
    private fun handleClickListener() {
        binding.topAppBarEqualizer.setNavigationOnClickListener {
            finish()
        }

        // Each toggle writes the flag to two stores, sharedPrefs.equalizerEnabled and the
        // Preferences enable flag read in onCreate. It then applies the flag to the controller and
        // updates the overlay.
        switchEnableEqualizer.setOnCheckedChangeListener { _, isChecked ->
            sharedPrefs.equalizerEnabled = isChecked
            if (isChecked) {
                handleEqualizerEnable(true)
                enableComponents()
                Preferences().setEnable(this, true)
            } else {
                handleEqualizerEnable(false)
                disableComponents()
                Preferences().setEnable(this, false)
            }
        }

        // Only the first checked id is read. Its chip's position in the group is the preset index,
        // because the chips were added in the order of the presets string array.
        chipGroupEqualizerPreset.setOnCheckedStateChangeListener { _, checkedIds ->
            if (checkedIds.isNotEmpty()) {
                val id = checkedIds[0]
                val selectedIndex = chipGroupEqualizerPreset.indexOfChild(findViewById(id))
                handlePresetSelection(selectedIndex)
            }
        }

        // Bass Boost Listeners
        switchBassBoost.setOnCheckedChangeListener { _, isChecked ->
            handleBassBoostEnable(isChecked)
        }

        // fromUser is ignored, so every progress change after this point, including ones set from
        // code, is forwarded as a new bass boost strength.
        seekBarBassBoost.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                handleBassBoostChange(progress) //  Handle Bass Boost change
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        // Surround Sound Listeners

        switchSurroundSound.setOnCheckedChangeListener { _, isChecked ->
            handleSurroundSoundEnable(isChecked) //  Handle Surround Sound enable
        }

        // As with bass boost, any progress change, not only a user drag, is forwarded as the
        // surround strength.
        seekBarSurroundSound.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                handleSurroundSoundChange(progress) // Handle Surround Sound change
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    /**
     * Switches the effect, reapplies the saved preset index and rebuilds the sliders from the live
     * Equalizer, so they show the levels that preset produced.
     */
    private fun handleEqualizerEnable(isEnabled: Boolean) {
        songPlaybackController.setEqualizerEnabled(isEnabled)
        songPlaybackController.setEqualizerPreset(sharedPrefs.equalizerPreset)
        setupEqualizerFxAndUI(true)
    }

    /**
     * False until handlePresetSelection first runs. That first call applies no preset; it only
     * seeds the default equalizer when both saved lists are empty. Later calls apply the chosen
     * preset.
     */
    private var fistInit = false
    private fun handlePresetSelection(position: Int) {

        if (!fistInit){
            fistInit = true
            // Both lists must be empty to seed defaults; if either holds data, the existing setup
            // is kept.
            if (sharedPrefs.getBandLevelListEqualizer().isEmpty() && sharedPrefs.getCenterFreqListEqualizer().isEmpty()){
                songPlaybackController.initializeDefaultEqualizer()
            }
        } else {
            songPlaybackController.setEqualizerPreset(position)
        }
        // fistInit is always true by this point, so every selection rebuilds the sliders from the
        // live Equalizer rather than from the saved lists.
        setupEqualizerFxAndUI(fistInit)
    }

    /**
     * These four handlers forward straight to the controller with no range checks, so values
     * arrive exactly as the switch or seek bar reports them.
     */
    private fun handleBassBoostEnable(isEnabled: Boolean) {
        songPlaybackController.setBassBoostEnabled(isEnabled)
    }

    private fun handleBassBoostChange(progress: Int) {
        songPlaybackController.setBassBoostStrength(progress)
    }

    private fun handleSurroundSoundEnable(isEnabled: Boolean) {
        songPlaybackController.setSurroundSoundEnabled(isEnabled)
    }

    private fun handleSurroundSoundChange(progress: Int) {
        songPlaybackController.setSurroundSoundStrength(progress)
    }

    /**
     * Copies view references out of the binding into the lateinit fields. It must run before
     * synLayoutPref and handleClickListener, which read them.
     */
    private fun initializeViews() {
        // Get references to the views in your layout
        switchEnableEqualizer = binding.switchEnableEqualizer
        chipGroupEqualizerPreset = binding.chipGroupEqualizerPreset
        switchBassBoost = binding.switchBassBoost
        seekBarBassBoost = binding.seekbarBassBoost
        switchSurroundSound = binding.switchSurroundSound
        seekBarSurroundSound = binding.seekbarSurroundSound
    }

    // UI Equalizer
    private fun saveEqualizerParams() {
        // Snapshots the live Equalizer into SharedPrefs. A null equalizer or zero bands leaves the
        // saved lists as they were.
        val mEqualizer = songPlaybackController.getEqualizer()
        val bands = mEqualizer?.numberOfBands ?: 0
        if (mEqualizer != null && bands > 0) saveEqualizerParamsToPref(
            mEqualizer
        )
    }

    /**
     * Builds two parallel lists indexed by band: levels in millibels and center frequencies in
     * milliHertz, as the Equalizer API reports them. The slider builders read both lists by the
     * same index and divide the frequency by 1000 for the label.
     */
    private fun saveEqualizerParamsToPref(mEqualizer: Equalizer) {
        val bands = mEqualizer.numberOfBands.toInt() // Convert to int for loop
        if (bands > 0) {
            val bandsLevelList: MutableList<Int> = ArrayList()
            val centerFreqList: MutableList<Int> = ArrayList()
            for (i in 0 until bands) {
                bandsLevelList.add(mEqualizer.getBandLevel(i.toShort()).toInt())
                centerFreqList.add(mEqualizer.getCenterFreq(i.toShort()))
            }
            sharedPrefs.saveListsEqualizerParams(bandsLevelList,centerFreqList)
        }
    }


    /**
     * Chooses the slider source. With refreshUI false and both saved lists present, the sliders
     * come from SharedPrefs. Otherwise the live Equalizer is used. If the controller has none yet,
     * effects are initialized without a session id and the sliders are built from the saved lists.
     * The live path still reads each band's label from the saved center-frequency list, so that
     * list needs at least numberOfBands entries.
     */
    private fun setupEqualizerFxAndUI( refreshUI : Boolean = false) {
        // Use the saved band levels unless a refresh is requested
        if (!refreshUI && sharedPrefs.getBandLevelListEqualizer().isNotEmpty() && sharedPrefs.getCenterFreqListEqualizer().isNotEmpty()){
            setupEqualizerWhenDisable()
            return
        }

        // Equalizer setup
        val equalizer = songPlaybackController.getEqualizer()

        if (equalizer == null){
            songPlaybackController.initializeAudioEffects()
            setupEqualizerWhenDisable()
            return
        }

        // Clears the previous build, so repeated calls replace the sliders instead of stacking
        // them.
        binding.mLinearLayout.removeAllViews()

        val bands = equalizer.numberOfBands.toInt()
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The same weight-1 params object serves the band row and every band column, so the
        // columns split the row width evenly.
        layoutParams.weight = 1f

        val presetLayout = LinearLayout(this)
        presetLayout.layoutParams = layoutParams
        presetLayout.orientation = LinearLayout.HORIZONTAL
        val textViewParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Left-hand axis column for the +10, 0 and -10 dB labels. It is filled only while building
        // band 0 and is added ahead of the band row.
        val framePreset = FrameLayout(this)
        framePreset.layoutParams = textViewParams

        // bandLevelRange holds [min, max] in millibels. For example, [-1500, 1500] gives each
        // slider a max of 3000.
        val minEQLevel = equalizer.bandLevelRange[0]
        val maxEQLevel = equalizer.bandLevelRange[1]
        val theme = Preferences().getTheme(this)
        for (i in 0..<bands) {
            // Unique index for the band

            val band = i.toShort()


            val llBand = LinearLayout(this)
            llBand.orientation = LinearLayout.VERTICAL

            if (i == 0) {
                val textViewMax = TextView(this)
                val frameParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                frameParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
                frameParams.setMargins(0, 0, 0, 0)
                textViewMax.layoutParams = frameParams
                val maxLevelText: TextView
                    maxLevelText = textViewMax
                    // The axis texts are fixed strings and are not derived from minEQLevel or
                    // maxEQLevel.
                    maxLevelText.text = "+10 dB"
                    maxLevelText.setTextAppearance(R.style.BodySmall)
                framePreset.addView(textViewMax)


                val textViewZD = TextView(this)
                val frameParamsZD = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                frameParamsZD.gravity = Gravity.CENTER
                // These margins are raw pixels, not dp, so the label positions shift with screen
                // density.
                frameParamsZD.setMargins(0, 0, 0, 60)
                textViewZD.layoutParams = frameParamsZD
                val maxZDText: TextView
                    maxZDText = textViewZD
                    maxZDText.text = "0 dB"
                    maxZDText.setTextAppearance(R.style.BodySmall)
                framePreset.addView(textViewZD)


                val textViewMin = TextView(this)
                val frameParamsMin = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                frameParamsMin.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                frameParamsMin.setMargins(0, 0, 0, 120)
                textViewMin.layoutParams = frameParamsMin
                val minLevelText: TextView
                    minLevelText = textViewMin
                    minLevelText.text = "-10 dB"
                    minLevelText.setTextAppearance(R.style.BodySmall)
                framePreset.addView(textViewMin)

                setTextColorByTheme(minLevelText,theme.toString())
                setTextColorByTheme(maxZDText,theme.toString())
                setTextColorByTheme(maxLevelText,theme.toString())
            }

            // --- Frequency Label ---
            val freqTextView = TextView(this)
            val freqLayoutParams = LinearLayout.LayoutParams(
                dpToPx(60),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            freqLayoutParams.gravity = Gravity.CENTER_HORIZONTAL
            freqLayoutParams.setMargins(0, 30, 0, 10)
            freqTextView.layoutParams = freqLayoutParams


            // Stored frequencies are in milliHertz, so dividing by 1000 gives Hz. For example,
            // 3600000 becomes 3600 Hz, which is 3.6 and rounds to "4 kHz"; 910000 becomes "910
            // Hz". Integer division drops any fraction of a hertz first.
            val centerFreqHz = sharedPrefs.getCenterFreqListEqualizer()[i] / 1000

            val formattedFreq = if (centerFreqHz >= 1000) {
                val kHzFreq = centerFreqHz / 1000.0
                "${kHzFreq.roundToInt()} kHz"
            } else {
                "$centerFreqHz Hz"
            }
            freqTextView.text = formattedFreq

            freqTextView.setTextAppearance(R.style.LabelMedium)
            freqTextView.gravity = Gravity.CENTER

            setTextColorByTheme(freqTextView,theme.toString())


            // --- Custom Vertical SeekBar ---
            val heightInDp = 280f

            // At density 2.0, 280 dp becomes 560 px, the slider's fixed height.
            val heightInPx = dpToPx(heightInDp.toInt())

            val barLayoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                heightInPx // Sử dụng giá trị pixel đã tính
            ).apply {
                gravity = Gravity.CENTER_HORIZONTAL
                setMargins(0, 10, 0, 10) // Giữ lại margin nếu cần
            }

            // These sizes feed the API 29+ min/max width and height setters below.
            val mbHeight = dpToPx(4)
            val mbWidth = dpToPx(15)
            val tbHeight = dpToPx(10)
            val tbWidth = dpToPx(15)

            val bar = CustomVerticalSeekBar(this).apply {

                this.layoutParams = barLayoutParams

                // Progress is offset so it starts at 0: progress = level − min. With range [-1500,
                // 1500], a level of 300 mB shows as 1800.
                this.max = maxEQLevel - minEQLevel

                if (binding.switchEnableEqualizer.isChecked){
                    this.progress = equalizer.getBandLevel(band) - minEQLevel
                }else{
                    // While the master switch is off, the thumb sits at the midpoint: 3000 / 2 =
                    // 1500 for that range, which maps back to 0 mB. The Equalizer's actual levels
                    // are not shown.
                    this.progress = (maxEQLevel - minEQLevel)/2
                }

                val passDp = 0
                this.setPadding(passDp, passDp, passDp, passDp)

                // The track and thumb drawables follow the theme name. Any name other than the
                // three listed gets the purple-light pair.
                when(theme){
                    "purple_dark" ->{
                        // Apply background (track)
                        val progressDrawable = resources.getDrawable(R.drawable.custom_seekbar_bg_purple_dark)
                        this.progressDrawable = progressDrawable
                        // Apply thumb
                        val thumbDrawable = resources.getDrawable(R.drawable.custom_seekbar_thumb_purple_dark)
                        this.thumb = thumbDrawable
                    }
                    "green_dark" ->{
                        val progressDrawable = resources.getDrawable(R.drawable.custom_seekbar_bg_green_dark)
                        this.progressDrawable = progressDrawable
                        // Apply thumb
                        val thumbDrawable = resources.getDrawable(R.drawable.custom_seekbar_thumb_green_dark)
                        this.thumb = thumbDrawable

                    }
                    "green_light" ->{
                        // Apply background (track)
                        val progressDrawable = resources.getDrawable(R.drawable.custom_seekbar_background)
                        this.progressDrawable = progressDrawable

                        // Apply thumb
                        val thumbDrawable = resources.getDrawable(R.drawable.custom_seekbar_thumb)
                        this.thumb = thumbDrawable
                    }
                    else ->{
                        val progressDrawable = resources.getDrawable(R.drawable.custom_seekbar_bg_purple_light)
                        this.progressDrawable = progressDrawable
                        // Apply thumb
                        val thumbDrawable = resources.getDrawable(R.drawable.custom_seekbar_thumb_purple_light)
                        this.thumb = thumbDrawable
                    }
                }

                // A zero thumb offset keeps the thumb from extending past the ends of the track.
                setThumbOffset(0)

                // ProgressBar's setMaxWidth, setMaxHeight, setMinWidth and setMinHeight exist only
                // from API 29. Older versions get proportional padding and a pre-draw bounds reset
                // instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    this.maxWidth = mbWidth
                    this.maxHeight = mbHeight
                    this.minWidth = tbWidth
                    this.minHeight= tbHeight

                } else {

                    this.layoutParams = barLayoutParams
                    // Điều chỉnh padding nếu cần
                    val paddingTop = (heightInPx * 0.12).toInt()     // 12% chiều cao
                    val paddingBottom = (heightInPx * 0.10).toInt() // 10% chiều cao
                    this.setPadding(0, paddingTop, 0, paddingBottom)

                    // Đặt lại bounds trước khi view được vẽ
                    viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                        // Runs before every draw of the view tree and resets the progress drawable
                        // to 280 dp by 4 dp. Returning true lets the draw go ahead. The listener
                        // is never removed.
                        override fun onPreDraw(): Boolean {

                            // Điều chỉnh bounds của progress drawable
                            progressDrawable.setBounds(0, 0, (280 * this@EqualizerActivity.resources.displayMetrics.density).toInt(), (4 * this@EqualizerActivity.resources.displayMetrics.density).toInt())

                            return true
                        }
                    })

                }


            }

            // Only the release is acted on; intermediate drag steps do nothing.
            bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    fromUser: Boolean
                ) {
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    try {

                        // This maps progress back to millibels. For example, progress 1800 +
                        // (-1500) = 300. The new level is written only when the thumb is released,
                        // not on every drag step, and before the chip below rebuilds the bars.
                        equalizer.setBandLevel(band, (seekBar.progress + minEQLevel).toShort())

                        // Any manual band edit marks the preset as index 10, and the chip at that
                        // index is checked to match. getChildAt returns null when the group has
                        // fewer than 11 chips, so the type check then skips it.
                        sharedPrefs.setEqualizerPreset(10)

                        val cptChild = chipGroupEqualizerPreset.getChildAt(10)

                        if (cptChild is Chip){
                            cptChild.isChecked = true
                        }

                        // Persists the edit, so a later build from SharedPrefs shows the new
                        // level.
                        saveEqualizerParams()
                    } catch (e: IllegalStateException) {
                        // Equalizer calls can throw these three exceptions. Each one is only
                        // logged, so a failing effect does not end the activity.
                        Log.d(
                            "EnableNotificationActivity",
                            "onStopTrackingTouch: $e"
                        )
                    } catch (e: IllegalArgumentException) {
                        Log.d(
                            "EnableNotificationActivity",
                            "onStopTrackingTouch: $e"
                        )
                    } catch (e: UnsupportedOperationException) {
                        Log.d(
                            "EnableNotificationActivity",
                            "onStopTrackingTouch: $e"
                        )
                    }
                }
            })


            // Slider first, then label, so each frequency sits under its bar.
            llBand.addView(bar)
            llBand.addView(freqTextView)

            presetLayout.addView(llBand, layoutParams)
        }
        // The axis column goes in before the band row.
        binding.mLinearLayout.addView(framePreset)
        binding.mLinearLayout.addView(presetLayout)
    }

    // Helper function to convert dp to pixels for sizing
    fun dpToPx(dp: Int): Int {
        // Truncates rather than rounds: 15 dp at density 2.75 is 41.25, which gives 41 px.
        val density = resources.displayMetrics.density
        return (dp * density).toInt()
    }


    /**
     * Creates one checkable chip per entry of the presets string array, so a chip's position
     * equals the preset index given to the controller. The chip whose index equals the saved
     * preset starts checked. A click also calls handlePresetSelection directly, alongside the
     * group's checked-state listener.
     */
    private fun setupEqualizerPresetChips() {
        val presets = resources.getStringArray(R.array.equalizer_presets)
        // Clearing first means that a second call does not duplicate the chips.
        chipGroupEqualizerPreset.removeAllViews() // Clear existing chips

        presets.forEachIndexed { index, presetName ->
            val chip = Chip(this).apply {
                text = presetName
                isCheckable = true
                isClickable = true
                // A generated id lets the group listener find the chip with findViewById and map
                // it back to its position.
                id = View.generateViewId()
                chipCornerRadius = dpToPx(42).toFloat()

                this.setTextAppearance(R.style.BodyMedium)

                chipStrokeWidth = dpToPx(1).toFloat()

                isCheckedIconVisible = false

                if (index == sharedPrefs.equalizerPreset) {
                    isChecked = true
                }

                setOnClickListener {
                    handlePresetSelection(index)
                }
            }
            chipGroupEqualizerPreset.addView(chip)
        }
    }

    /**
     * Builds the sliders purely from saved state. The band count is the size of the saved level
     * list, and each level and label come from the saved lists, so an empty list adds no band
     * columns. The center-frequency list must be at least as long as the level list.
     */
    private fun setupEqualizerWhenDisable() {

        val list = sharedPrefs.getBandLevelListEqualizer()

        binding.mLinearLayout.removeAllViews()

        val bands = list.size
        val theme = Preferences().getTheme(this)

        // Container cho mỗi band, có trọng số (weight) đều nhau
        val bandContainerLayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, // Rộng vừa đủ
            ViewGroup.LayoutParams.WRAP_CONTENT // Cao vừa đủ
        )
        bandContainerLayoutParams.weight = 1f // Giúp các cột band giãn đều

        // Container tổng thể cho các band
        val mainBandsContainer = LinearLayout(this)
        mainBandsContainer.layoutParams = bandContainerLayoutParams // Params cho cột band
        mainBandsContainer.orientation = LinearLayout.HORIZONTAL

        val textViewParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val framePreset = FrameLayout(this)
        framePreset.layoutParams = textViewParams

        // The saved range is a "min:max" string. Splitting on the colon gives the two ends; for
        // example, "-1500:1500" yields min -1500 and max 1500.
        val setEQ = sharedPrefs.getEqualizerEQLevel()

        val parts = setEQ?.split(":".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()

        // When no range string is saved, the range comes from the live Equalizer, which must then
        // exist because of the non-null assertion.
        val minEQLevel = parts?.first()?.toShort() ?: songPlaybackController.getEqualizer()!!
            .getBandLevelRange()[0]

        val maxEQLevel = parts?.last()?.toShort()
            ?: songPlaybackController.getEqualizer()!!.getBandLevelRange()[1]


        for (i in 0 until bands) {
            // Unique index for the band
            val band = i.toShort()

            // Bọc SeekBar và Nhãn tần số trong một LinearLayout dọc
            val llBand = LinearLayout(this)
            llBand.orientation = LinearLayout.VERTICAL

            if (i == 0) {
                val textViewMax = TextView(this)
                val frameParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                frameParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
                frameParams.setMargins(0, 0, 0, 0)
                textViewMax.layoutParams = frameParams
                val maxLevelText: TextView
                maxLevelText = textViewMax
                maxLevelText.text = "+10 dB"
                maxLevelText.setTextAppearance(R.style.BodySmall)
                framePreset.addView(textViewMax)


                val textViewZD = TextView(this)
                val frameParamsZD = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                frameParamsZD.gravity = Gravity.CENTER
                frameParamsZD.setMargins(0, 0, 0, 60)
                textViewZD.layoutParams = frameParamsZD
                val maxZDText: TextView
                maxZDText = textViewZD
                maxZDText.text = "0 dB"
                maxZDText.setTextAppearance(R.style.BodySmall)
                framePreset.addView(textViewZD)


                val textViewMin = TextView(this)
                val frameParamsMin = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                frameParamsMin.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                frameParamsMin.setMargins(0, 0, 0, 120)
                textViewMin.layoutParams = frameParamsMin
                val minLevelText: TextView
                minLevelText = textViewMin
                minLevelText.text = "-10 dB"
                minLevelText.setTextAppearance(R.style.BodySmall)
                framePreset.addView(textViewMin)

                setTextColorByTheme(minLevelText,theme.toString())
                setTextColorByTheme(maxZDText,theme.toString())
                setTextColorByTheme(maxLevelText,theme.toString())
            }

            // --- Frequency Label ---
            val freqTextView = TextView(this)
            val freqLayoutParams = LinearLayout.LayoutParams(
                dpToPx(60),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            freqLayoutParams.gravity = Gravity.CENTER_HORIZONTAL
            freqLayoutParams.setMargins(0, 30, 0, 10)
            freqTextView.layoutParams = freqLayoutParams



            val centerFreqHz = sharedPrefs.getCenterFreqListEqualizer()[i] / 1000

            val formattedFreq = if (centerFreqHz >= 1000) {
                val kHzFreq = centerFreqHz / 1000.0
                "${kHzFreq.roundToInt()} kHz"
            } else {
                "$centerFreqHz Hz"
            }
            freqTextView.text = formattedFreq

            freqTextView.setTextAppearance(R.style.LabelMedium)
            freqTextView.gravity = Gravity.CENTER
            setTextColorByTheme(freqTextView,theme.toString())

            // --- Custom Vertical SeekBar ---
            val heightInDp = 280f

            val heightInPx = dpToPx(heightInDp.toInt())

            val barLayoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                heightInPx // Sử dụng giá trị pixel đã tính
            ).apply {
                gravity = Gravity.CENTER_HORIZONTAL
                setMargins(0, 10, 0, 10) // Giữ lại margin nếu cần
            }

            val mbHeight = dpToPx(4)
            val mbWidth = dpToPx(15)
            val tbHeight = dpToPx(10)
            val tbWidth = dpToPx(15)

            val bar = CustomVerticalSeekBar(this).apply {

                this.layoutParams = barLayoutParams

                max = maxEQLevel - minEQLevel

                if (binding.switchEnableEqualizer.isChecked){
                    // Same offset as the live path, but the level comes from the saved list: a
                    // saved 300 with min -1500 gives progress 1800.
                    progress = list[i] - minEQLevel
                }else{
                    progress = (maxEQLevel - minEQLevel)/2
                }


                val passDp = 0
                setPadding(passDp, passDp, passDp, passDp)

                when(theme){
                    "purple_dark" ->{
                        // Apply background (track)
                        val progressDrawable = resources.getDrawable(R.drawable.custom_seekbar_bg_purple_dark)
                        this.progressDrawable = progressDrawable
                        // Apply thumb
                        val thumbDrawable = resources.getDrawable(R.drawable.custom_seekbar_thumb_purple_dark)
                        this.thumb = thumbDrawable
                    }
                    "green_dark" ->{
                        val progressDrawable = resources.getDrawable(R.drawable.custom_seekbar_bg_green_dark)
                        this.progressDrawable = progressDrawable
                        // Apply thumb
                        val thumbDrawable = resources.getDrawable(R.drawable.custom_seekbar_thumb_green_dark)
                        this.thumb = thumbDrawable

                    }
                    "green_light" ->{
                        // Apply background (track)
                        val progressDrawable = resources.getDrawable(R.drawable.custom_seekbar_background)
                        this.progressDrawable = progressDrawable

                        // Apply thumb
                        val thumbDrawable = resources.getDrawable(R.drawable.custom_seekbar_thumb)
                        this.thumb = thumbDrawable
                    }
                    else ->{
                        val progressDrawable = resources.getDrawable(R.drawable.custom_seekbar_bg_purple_light)
                        this.progressDrawable = progressDrawable
                        // Apply thumb
                        val thumbDrawable = resources.getDrawable(R.drawable.custom_seekbar_thumb_purple_light)
                        this.thumb = thumbDrawable
                    }
                }
                setThumbOffset(0)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    maxWidth = mbWidth
                    maxHeight = mbHeight
                    minWidth = tbWidth
                    minHeight= tbHeight

                } else {

                    this.layoutParams = barLayoutParams
                    // Điều chỉnh padding nếu cần
                    val paddingTop = (heightInPx * 0.12).toInt()     // 12% chiều cao
                    val paddingBottom = (heightInPx * 0.10).toInt() // 10% chiều cao
                    setPadding(0, paddingTop, 0, paddingBottom)

                    // Đặt lại bounds trước khi view được vẽ
                    viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                        override fun onPreDraw(): Boolean {

                            // Điều chỉnh bounds của progress drawable
                            progressDrawable.setBounds(0, 0, (280 * this@EqualizerActivity.resources.displayMetrics.density).toInt(), (4 * this@EqualizerActivity.resources.displayMetrics.density).toInt())

                            return true
                        }
                    })

                }

            }

            bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    try {

                        // Here the chip is checked before the new level is applied. The Equalizer
                        // is fetched from the controller at release time. If none exists, no level
                        // is set, and saveEqualizerParams then leaves the saved lists unchanged.
                        sharedPrefs.setEqualizerPreset(10)

                        val cptChild = chipGroupEqualizerPreset.getChildAt(10)

                        if (cptChild is Chip){
                            cptChild.isChecked = true
                        }

                        songPlaybackController.getEqualizer()?.setBandLevel(band, (seekBar.progress + minEQLevel).toShort())
                        saveEqualizerParams() // Lưu lại cài đặt khi người dùng thả thanh trượt
                    } catch (e: IllegalStateException) {
                        Log.d(
                            "EnableNotificationActivity",
                            "onStopTrackingTouch: $e"
                        )
                    } catch (e: IllegalArgumentException) {
                        Log.d(
                            "EnableNotificationActivity",
                            "onStopTrackingTouch: $e"
                        )
                    } catch (e: UnsupportedOperationException) {
                        Log.d(
                            "EnableNotificationActivity",
                            "onStopTrackingTouch: $e"
                        )
                    }
                }
            })

            // Thêm SeekBar và TextView vào LinearLayout của band này
            llBand.addView(bar)
            llBand.addView(freqTextView)

            // Thêm layout của band này vào container chính
            mainBandsContainer.addView(llBand, bandContainerLayoutParams)
        }

        // Thêm container chính chứa tất cả các band vào layout của Activity
        binding.mLinearLayout.addView(framePreset)
        binding.mLinearLayout.addView(mainBandsContainer)
    }

    /**
     * Restores the switch and strength values from SharedPrefs. It runs before the listeners
     * exist, so these assignments reach no handler.
     */
    private fun synLayoutPref(){
        switchEnableEqualizer.isChecked = sharedPrefs.equalizerEnabled

        switchBassBoost.isChecked = sharedPrefs.bassBoostEnabled
        seekBarBassBoost.progress = sharedPrefs.bassBoostStrength
        switchSurroundSound.isChecked = sharedPrefs.surroundSoundEnabled
        seekBarSurroundSound.progress = sharedPrefs.surroundSoundStrength
    }

    /**
     * Maps the theme name to its on-surface-variant color. Unknown names fall back to the
     * purple-light color, the same as "purple_light".
     */
    fun setTextColorByTheme(textView: TextView, theme: String) {
        val colorRes = when (theme) {
            "green_light" -> R.color.onSurfaceVariant_greenLight
            "green_dark" -> R.color.onSurfaceVariant_greenDark
            "purple_dark" -> R.color.onSurfaceVariant_purpleDark
            "purple_light" -> R.color.onSurfaceVariant_purpleLight
            else -> R.color.onSurfaceVariant_purpleLight
        }
        textView.setTextColor(ContextCompat.getColor(this, colorRes))
    }
}
