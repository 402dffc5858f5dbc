/*
 * Inflates each generated view binding under Robolectric with the app theme and checks that
 * binding succeeds. It then inflates the main, onboarding and settings navigation graphs and
 * checks the destinations and actions they must hold. A binding is made in one of three ways. An
 * ordinary layout is inflated into a detached FrameLayout. A <merge> layout is inflated into a new
 * parent of the class its view needs. A fragment layout is inflated by hand and handed to bind.
 * Failures are collected rather than thrown, so one run lists every broken layout together.
 */
package app.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.viewbinding.ViewBinding
import com.prireto.incar.controller.databinding.SeatMovementBottomSheetFragmentBinding
import com.prireto.landrover.incar.controller.R
import databinding.BottomSheetVehicleDetailsBinding
import databinding.FragmentMyVehiclesBinding
import databinding.FragmentSeatClimateBinding
import databinding.FragmentSettingsBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The config sets a plain android.app.Application, so Robolectric creates only the framework's
 * application object for these tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BindingsInflateTest {

    /**
     * Wrapping the application in AppTheme lets layouts and custom views resolve theme attributes
     * while they inflate.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)
    /**
     * A detached parent gives inflation its layout params; the callers pass false for
     * attachToRoot, so each root stays unattached and the same parent serves every entry.
     */
    private val parent = FrameLayout(context)

    /** The layouts that only a fragment inflates: the binding binds the inflated root. */
    private fun <T : ViewBinding> bound(layout: Int, bind: (android.view.View) -> T): T =
        bind(inflater.inflate(layout, parent, false))

    /** A <merge> layout goes into a parent of the class its view has, and the binding binds that parent. */
    private fun <T : ViewBinding> merged(into: ViewGroup, inflate: (LayoutInflater, ViewGroup) -> T): T =
        inflate(inflater, into).also { assertSame(into, it.root) }

    @Test
    fun everyLayoutInflatesAndBindsEveryViewItsBindingLooksUp() {
        // Each entry is a function, so a failing inflate throws inside runCatching below and not
        // while the map is built; the key labels that failure.
        val bindings: Map<String, () -> ViewBinding> = mapOf(
            "AvatarPickerItem" to { AvatarPickerItemBinding.inflate(inflater, parent, false) },
            "BlockingProgress" to { BlockingProgressBinding.inflate(inflater, parent, false) },
            "BrisaLixFanSpeed" to { BrisaLixFanSpeedBinding.inflate(inflater, parent, false) },
            "BrisaLixVents" to { BrisaLixVentsBinding.inflate(inflater, parent, false) },
            "Carousel" to { CarouselBinding.inflate(inflater, parent, false) },
            "CarouselItemImage" to { CarouselItemImageBinding.inflate(inflater, parent, false) },
            "FeedItem" to { FeedItemBinding.inflate(inflater, parent, false) },
            "HorizontalPickerText" to { HorizontalPickerTextBinding.inflate(inflater, parent, false) },
            "InputDialog" to { InputDialogBinding.inflate(inflater, parent, false) },
            "MediaSourceItem" to { MediaSourceItemBinding.inflate(inflater, parent, false) },
            "NumberPicker" to { NumberPickerBinding.inflate(inflater, parent, false) },
            "OpenSourceLicenceItem" to { OpenSourceLicenceItemBinding.inflate(inflater, parent, false) },
            "PinEntryDialog" to { PinEntryDialogBinding.inflate(inflater, parent, false) },
            "PopupMediaSources" to { PopupMediaSourcesBinding.inflate(inflater, parent, false) },
            "ProfileSelection" to { ProfileSelectionBinding.inflate(inflater, parent, false) },
            "TextEntry" to { TextEntryBinding.inflate(inflater, parent, false) },
            "VehicleSelection" to { VehicleSelectionBinding.inflate(inflater, parent, false) },
            "VehicleSelectionHeader" to { VehicleSelectionHeaderBinding.inflate(inflater, parent, false) },
            "PinEntry" to { merged(ConstraintLayout(context), PinEntryBinding::inflate) },
            "PowerButton" to { merged(FrameLayout(context), PowerButtonBinding::inflate) },
            "SeatSelector" to { merged(ConstraintLayout(context), SeatSelectorBinding::inflate) },
            "SettingItem" to { merged(ConstraintLayout(context), SettingItemBinding::inflate) },
            "SheetHeader" to { merged(ConstraintLayout(context), SheetHeaderBinding::inflate) },
            "ToggleButton" to { merged(LinearLayout(context), ToggleButtonBinding::inflate) },
            "ActivateHotspot" to { bound(R.layout.fragment_activate_hotspot, ActivateHotspotBinding::bind) },
            "AvatarPicker" to { bound(R.layout.bottom_sheet_avatar_picker, AvatarPickerBinding::bind) },
            "BottomSheetQrscannerHelp" to { bound(R.layout.bottom_sheet_qrscanner_help, BottomSheetQrscannerHelpBinding::bind) },
            "BottomSheetVehicleDetails" to { bound(R.layout.bottom_sheet_vehicle_details, BottomSheetVehicleDetailsBinding::bind) },
            "BrisaLix" to { bound(R.layout.bottom_sheet_cabin_climate, BrisaLixBinding::bind) },
            "DataPrivacy" to { bound(R.layout.fragment_data_privacy, DataPrivacyBinding::bind) },
            "Demo" to { bound(R.layout.fragment_demo, DemoBinding::bind) },
            "DialogSaveSeat" to { bound(R.layout.dialog_save_seat, DialogSaveSeatBinding::bind) },
            "DialogSeat" to { bound(R.layout.dialog_seat_picker, DialogSeatBinding::bind) },
            "EditProfile" to { bound(R.layout.fragment_edit_profile, EditProfileBinding::bind) },
            "FragmentMyVehicles" to { bound(R.layout.fragment_my_vehicles, FragmentMyVehiclesBinding::bind) },
            "FragmentQrScanner" to { bound(R.layout.fragment_qr_scanner, FragmentQrScannerBinding::bind) },
            "FragmentSeatClimate" to { bound(R.layout.fragment_seat_climate, FragmentSeatClimateBinding::bind) },
            "FragmentSettings" to { bound(R.layout.fragment_settings, FragmentSettingsBinding::bind) },
            "FragmentWifiSettings" to { bound(R.layout.fragment_wifi_settings, FragmentWifiSettingsBinding::bind) },
            "FrontSeatAway" to { bound(R.layout.fragment_front_seat_away, FrontSeatAwayBinding::bind) },
            "GenericText" to { bound(R.layout.bottom_sheet_generic_text, GenericTextBinding::bind) },
            "HomeFragment" to { bound(R.layout.fragment_home, HomeFragmentBinding::bind) },
            "MassageSheet" to { bound(R.layout.bottom_sheet_massage, MassageSheetBinding::bind) },
            "MediaControls" to { bound(R.layout.fragment_media, MediaControlsBinding::bind) },
            "OpenSource" to { bound(R.layout.fragment_open_source, OpenSourceBinding::bind) },
            "OptionsSheet" to { bound(R.layout.bottom_sheet_options, OptionsSheetBinding::bind) },
            "Profiles" to { bound(R.layout.fragment_profiles, ProfilesBinding::bind) },
            "ScanningQrCode" to { bound(R.layout.fragment_scanning_qr_code, ScanningQrCodeBinding::bind) },
            "SeatMovementBottomSheetFragment" to { bound(R.layout.seat_movement_bottom_sheet_fragment, SeatMovementBottomSheetFragmentBinding::bind) },
            "SeatSelection" to { bound(R.layout.bottom_sheet_seat_selection, SeatSelectionBinding::bind) },
            "Setup" to { bound(R.layout.fragment_setup, SetupBinding::bind) },
            "Tailgate" to { bound(R.layout.fragment_tailgate_bottom_sheet, TailgateBinding::bind) },
            "ValvoBexBrightness" to { bound(R.layout.bottom_sheet_rear_screen, ValvoBexBrightnessBinding::bind) },
            "WelcomeBack" to { bound(R.layout.fragment_welcome_back, WelcomeBackBinding::bind) },
        )
        // make() inflates and binds; a generated bind throws when a view id it looks up is
        // missing, and any such exception becomes a "name: exception" line, while a binding that
        // works adds nothing.
        val failures = bindings.mapNotNull { (name, make) ->
            runCatching { checkNotNull(make().root) }.exceptionOrNull()?.let { "$name: $it" }
        }
        // Joining the failures and comparing against an empty string puts every broken binding
        // into the assertion message at once.
        assertEquals("", failures.joinToString("\n"))
        // mapOf keeps only the last value for a repeated key, so a duplicated name would drop an
        // entry and bring the count below 54.
        assertEquals(54, bindings.size)

        // the custom views read their styled attributes through R.styleable
        val climate = BrisaLixBinding.bind(inflater.inflate(R.layout.bottom_sheet_cabin_climate, parent, false))
        // Both titles come from styled attributes in the layout; matching the string resources
        // shows that the custom views read those attributes during inflation.
        assertEquals(context.getString(R.string.cabin_climate_title), climate.headerView.title)
        assertEquals(context.getString(R.string.cabin_climate_auto), climate.autoButton.title)
    }

    @Test
    fun navigationGraphsHoldTheDestinationsAndActionsTheCodeNavigatesTo() {
        // A FragmentActivity taken through setup supplies the FragmentManager that the fragment
        // and dialog navigators need.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // NavInflater needs a navigator for each kind of destination the graphs use: nested
        // graphs, activities, fragments and dialogs. Without one, inflating a graph that uses that
        // kind throws.
        val navigators = NavigatorProvider().apply {
            addNavigator(NavGraphNavigator(this))
            addNavigator(ActivityNavigator(activity))
            // The last argument is the container id; the test only inflates graphs and never
            // navigates, so that container is never looked up.
            addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, 1))
            addNavigator(DialogFragmentNavigator(activity, activity.supportFragmentManager))
        }
        // Each call inflates a fresh graph from its XML resource with the shared navigator
        // provider.
        fun graph(res: Int) = NavInflater(activity, navigators).inflate(res)
        // The !! makes a missing home destination fail the test here, before any action is looked
        // up on it.
        val home = graph(R.xml.nav_graph_main).findNode(R.id.fragmentHome)!!
        for (action in listOf(R.id.action_fragmentHome_to_mediaFragment, R.id.action_fragmentHome_to_brisaLixFragment,
                R.id.action_fragmentHome_to_mimeRaFragment, R.id.action_fragmentHome_to_seatMassageFragment,
                R.id.action_fragmentHome_to_frontSeatAwayFragment, R.id.action_fragmentHome_to_seatMovementFragment,
                R.id.action_fragmentHome_to_tailgateFragment, R.id.action_fragmentHome_to_valvoBexFragment,
                R.id.action_fragmentHome_to_settingsActivity)) {
            // getAction also looks in the destination's parent graph, so an action may be declared
            // either on fragmentHome or on the graph that holds it.
            assertNotNull(home.getAction(action))
        }
        val onboarding = graph(R.xml.nav_graph_onboarding)
        // Activity destinations count as nodes too, so mainActivity must be declared in the
        // onboarding graph itself.
        for (node in listOf(R.id.setupFragment, R.id.vehicleSelectionFragment, R.id.mainActivity)) assertNotNull(onboarding.findNode(node))
        val scanner = onboarding.findNode(R.id.qrScannerFragment)!!
        assertNotNull(scanner.getAction(R.id.action_qrScannerFragment_to_setupFragment))
        assertNotNull(scanner.getAction(R.id.action_qrScannerFragment_to_wifiSettingsFragment))
        // The settings graph must also hold the onboarding activity, so the settings flow can
        // reach onboarding again.
        val settings = graph(R.xml.nav_graph_settings)
        assertNotNull(settings.findNode(R.id.onboardingActivity))
        val root = settings.findNode(R.id.settingsFragment)!!
        for (action in listOf(R.id.action_settingsFragment_to_vehiclesFragment, R.id.action_settingsFragment_to_profilesFragment,
                R.id.action_settingsFragment_to_saveSeatDialog, R.id.action_settingsFragment_to_openSourceFragment)) {
            assertNotNull(root.getAction(action))
        }
        // The edit-vehicle action is looked up on the vehicles destination and not on the settings
        // root.
        assertNotNull(settings.findNode(R.id.vehiclesFragment)!!.getAction(R.id.action_vehiclesFragment_to_editVehicleFragment))
        val options = settings.findNode(R.id.profileOptionsFragment)!!
        // Profile options must lead both to profile editing and to the instructions destination.
        assertNotNull(options.getAction(R.id.action_profileOptionsFragment_to_editProfilesFragment))
        assertNotNull(options.getAction(R.id.action_profileOptionsFragment_to_inControlInstructions))
    }
}
