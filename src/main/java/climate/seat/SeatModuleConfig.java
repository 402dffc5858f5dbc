/*
 * Fills a module with ten view-model definitions, one for each factory singleton in this package,
 * each keyed by the class that factory produces. Every block repeats the same steps. It takes the
 * factory's INSTANCE and a qualifier from registryCompanion.a(). It builds an xb.a_2 from that
 * qualifier, the produced class, the factory, d_2.Factory and a list from CollectionsKt.d(). It
 * derives a mapping string with xb.b_2.a and wraps the definition in a zb.a_2. It hands the string
 * and the wrapper to bc.a_2.f, then pairs module and wrapper in an n_2. m is the one-argument
 * entry point that runs configure.
 */
package climate.seat;

import ec.c_2;

import fa.Unit;
import fa.n_2;

import ga.CollectionsKt;

import java.util.List;

import app.brisalix.BrisaLixViewModel;

import app.feature.media.MediaAudioViewModel;

import app.feature.rse.ValvoBexViewModel;

import app.feed.HomeViewModel;

import app.massage.ui.MassageViewModel;

import com.prireto.incar.controller.feature.frontseataway.FrontSeatAwayViewModel;

import com.prireto.incar.controller.feature.home.MainViewModel;

import app.theme2.TailgateBottomSheetViewModel;

import feature.seatmovement.SeatMovementViewModel;

import prideto.MimeRaViewModel;

import app.function.l_2;

import ra.Intrinsics;
import ra.Lambda;
import ra.Reflection;

import xb.d_2;

/**
 * Registers a factory definition in the module for each view model of this feature.
 */
final class SeatModuleConfig extends Lambda implements l_2 {
    /**
     * Shared instance holding no state, so every module passed in receives the same ten
     * registrations.
     */
    public static final SeatModuleConfig INSTANCE = new SeatModuleConfig();

    SeatModuleConfig() {
        super(1);
    }

    /**
     * Called with the module being built; each call repeats all ten registrations on the module it
     * gets.
     */
    public final void configure(bc.a_2 $this$module) {
        Intrinsics.e($this$module, "$this$module");
        // First block: MassageViewModel, whose factory reads a Seat from the call parameters.
        SeatHeatingViewModelFactory seatHeatingViewModelFactory = SeatHeatingViewModelFactory.INSTANCE;
        // Read once and reused for the qualifier of every block except the ninth, which reads
        // c_2.e directly.
        c_2.a_2 registryCompanion = c_2.e;
        dc.c_2 qualifier = registryCompanion.a();
        // The same d_2.Factory value is passed to all ten definitions.
        d_2 singleInstance = d_2.Factory;
        // CollectionsKt.d() is called once per block rather than its result being shared.
        List emptyList = CollectionsKt.d();
        // Arguments in order are qualifier, produced class, null, factory, d_2.Factory and list;
        // every block keeps this order.
        xb.a_2<MassageViewModel> seatHeatingDefinition = new xb.a_2<>(qualifier, Reflection.b(MassageViewModel.class), null, seatHeatingViewModelFactory, singleInstance, emptyList);
        // The mapping string is derived from the definition's b() value and the qualifier used to
        // build it; the same pair of calls is made in every block.
        String mapping = xb.b_2.a(seatHeatingDefinition.b(), null, qualifier);
        zb.a_2 factory = new zb.a_2(seatHeatingDefinition);
        // Mapping and wrapper go to bc.a_2.f together with false, 4 and null, which are the same
        // in all ten calls.
        bc.a_2.f($this$module, mapping, factory, false, 4, null);
        new n_2<>($this$module, factory);
        // Second block: HomeViewModel, built from many scope services and feed-item providers.
        ClimateControllerViewModelFactory climateControllerViewModelFactory = ClimateControllerViewModelFactory.INSTANCE;

        dc.c_2 qualifier2 = registryCompanion.a();
        List emptyList2 = CollectionsKt.d();
        xb.a_2<HomeViewModel> climateControllerViewModelDefinition = new xb.a_2<>(qualifier2, Reflection.b(HomeViewModel.class), null, climateControllerViewModelFactory, singleInstance, emptyList2);
        String mapping2 = xb.b_2.a(climateControllerViewModelDefinition.b(), null, qualifier2);
        // Despite its name, this wrapper holds the HomeViewModel definition. The wrapper variables
        // below are likewise named after other factories, so go by the definition passed in.
        zb.a_2 mainViewModelFactory = new zb.a_2(climateControllerViewModelDefinition);
        bc.a_2.f($this$module, mapping2, mainViewModelFactory, false, 4, null);
        new n_2<>($this$module, mainViewModelFactory);
        // Third block: MainViewModel, a separate class from HomeViewModel with its own definition.
        HomeViewModelFactory homeViewModelFactory = HomeViewModelFactory.INSTANCE;
        dc.c_2 qualifier3 = registryCompanion.a();
        List emptyList3 = CollectionsKt.d();
        xb.a_2<MainViewModel> homeViewModelDefinition = new xb.a_2<>(qualifier3, Reflection.b(MainViewModel.class), null, homeViewModelFactory, singleInstance, emptyList3);
        String mapping3 = xb.b_2.a(homeViewModelDefinition.b(), null, qualifier3);
        // Holds the MainViewModel definition.
        zb.a_2 climateControllerViewModelFactory2 = new zb.a_2(homeViewModelDefinition);
        bc.a_2.f($this$module, mapping3, climateControllerViewModelFactory2, false, 4, null);
        new n_2<>($this$module, climateControllerViewModelFactory2);
        // Fourth block: BrisaLixViewModel.
        ClimateSettingsViewModelFactory climateSettingsViewModelFactory = ClimateSettingsViewModelFactory.INSTANCE;
        dc.c_2 qualifier4 = registryCompanion.a();
        List emptyList4 = CollectionsKt.d();
        xb.a_2<BrisaLixViewModel> climateSettingsViewModelDefinition = new xb.a_2<>(qualifier4, Reflection.b(BrisaLixViewModel.class), null, climateSettingsViewModelFactory, singleInstance, emptyList4);
        String mapping4 = xb.b_2.a(climateSettingsViewModelDefinition.b(), null, qualifier4);
        // Holds the BrisaLixViewModel definition.
        zb.a_2 homeViewModelFactory2 = new zb.a_2(climateSettingsViewModelDefinition);
        bc.a_2.f($this$module, mapping4, homeViewModelFactory2, false, 4, null);
        new n_2<>($this$module, homeViewModelFactory2);
        // Fifth block: MimeRaViewModel, whose factory creates a TemperatureFormatter for each
        // instance.
        SeatStatusViewModelFactory seatStatusViewModelFactory = SeatStatusViewModelFactory.INSTANCE;
        dc.c_2 qualifier5 = registryCompanion.a();
        List emptyList5 = CollectionsKt.d();
        xb.a_2<MimeRaViewModel> seatStatusViewModelDefinition = new xb.a_2<>(qualifier5, Reflection.b(MimeRaViewModel.class), null, seatStatusViewModelFactory, singleInstance, emptyList5);
        String mapping5 = xb.b_2.a(seatStatusViewModelDefinition.b(), null, qualifier5);
        // Holds the MimeRaViewModel definition.
        zb.a_2 climateSettingsViewModelFactory2 = new zb.a_2(seatStatusViewModelDefinition);
        bc.a_2.f($this$module, mapping5, climateSettingsViewModelFactory2, false, 4, null);
        new n_2<>($this$module, climateSettingsViewModelFactory2);
        // Sixth block: TailgateBottomSheetViewModel.
        SeatAdjustViewModelFactory seatAdjustViewModelFactory = SeatAdjustViewModelFactory.INSTANCE;
        dc.c_2 qualifier6 = registryCompanion.a();
        List emptyList6 = CollectionsKt.d();
        xb.a_2<TailgateBottomSheetViewModel> seatAdjustViewModelDefinition = new xb.a_2<>(qualifier6, Reflection.b(TailgateBottomSheetViewModel.class), null, seatAdjustViewModelFactory, singleInstance, emptyList6);
        String mapping6 = xb.b_2.a(seatAdjustViewModelDefinition.b(), null, qualifier6);
        // Holds the TailgateBottomSheetViewModel definition.
        zb.a_2 seatStatusViewModelFactory2 = new zb.a_2(seatAdjustViewModelDefinition);
        bc.a_2.f($this$module, mapping6, seatStatusViewModelFactory2, false, 4, null);
        new n_2<>($this$module, seatStatusViewModelFactory2);
        // Seventh block: MediaAudioViewModel.
        SeatZoneViewModelFactory seatZoneViewModelFactory = SeatZoneViewModelFactory.INSTANCE;
        dc.c_2 qualifier7 = registryCompanion.a();
        List emptyList7 = CollectionsKt.d();
        xb.a_2<MediaAudioViewModel> seatZoneViewModelDefinition = new xb.a_2<>(qualifier7, Reflection.b(MediaAudioViewModel.class), null, seatZoneViewModelFactory, singleInstance, emptyList7);
        String mapping7 = xb.b_2.a(seatZoneViewModelDefinition.b(), null, qualifier7);
        // Holds the MediaAudioViewModel definition.
        zb.a_2 seatAdjustViewModelFactory2 = new zb.a_2(seatZoneViewModelDefinition);
        bc.a_2.f($this$module, mapping7, seatAdjustViewModelFactory2, false, 4, null);
        new n_2<>($this$module, seatAdjustViewModelFactory2);
        // Eighth block: SeatMovementViewModel, which also needs a Seat call parameter.
        SeatPresetViewModelFactory seatPresetViewModelFactory = SeatPresetViewModelFactory.INSTANCE;
        dc.c_2 qualifier8 = registryCompanion.a();
        List emptyList8 = CollectionsKt.d();
        xb.a_2<SeatMovementViewModel> seatPresetViewModelDefinition = new xb.a_2<>(qualifier8, Reflection.b(SeatMovementViewModel.class), null, seatPresetViewModelFactory, singleInstance, emptyList8);
        String mapping8 = xb.b_2.a(seatPresetViewModelDefinition.b(), null, qualifier8);
        // Holds the SeatMovementViewModel definition.
        zb.a_2 seatZoneViewModelFactory2 = new zb.a_2(seatPresetViewModelDefinition);
        bc.a_2.f($this$module, mapping8, seatZoneViewModelFactory2, false, 4, null);
        new n_2<>($this$module, seatZoneViewModelFactory2);
        // Ninth block: FrontSeatAwayViewModel.
        FrontSeatAwayViewModelFactory frontSeatAwayViewModelFactory = FrontSeatAwayViewModelFactory.INSTANCE;
        // Reads c_2.e again instead of using registryCompanion; both come from the same static
        // field.
        dc.c_2 qualifier9 = c_2.e.a();
        List emptyList9 = CollectionsKt.d();
        xb.a_2<FrontSeatAwayViewModel> frontSeatAwayViewModelDefinition = new xb.a_2<>(qualifier9, Reflection.b(FrontSeatAwayViewModel.class), null, frontSeatAwayViewModelFactory, singleInstance, emptyList9);
        String mapping9 = xb.b_2.a(frontSeatAwayViewModelDefinition.b(), null, qualifier9);
        zb.a_2 frontSeatAwayInstanceFactory = new zb.a_2(frontSeatAwayViewModelDefinition);
        bc.a_2.f($this$module, mapping9, frontSeatAwayInstanceFactory, false, 4, null);
        new n_2<>($this$module, frontSeatAwayInstanceFactory);
        // Tenth block: ValvoBexViewModel, the third definition whose factory reads a Seat
        // parameter.
        SeatSelectionViewModelFactory seatSelectionViewModelFactory = SeatSelectionViewModelFactory.INSTANCE;
        dc.c_2 qualifier10 = registryCompanion.a();
        List emptyList10 = CollectionsKt.d();
        xb.a_2<ValvoBexViewModel> seatSelectionViewModelDefinition = new xb.a_2<>(qualifier10, Reflection.b(ValvoBexViewModel.class), null, seatSelectionViewModelFactory, singleInstance, emptyList10);
        String mapping10 = xb.b_2.a(seatSelectionViewModelDefinition.b(), null, qualifier10);
        // Holds the ValvoBexViewModel definition.
        zb.a_2 frontSeatAwayViewModelFactory2 = new zb.a_2(seatSelectionViewModelDefinition);
        bc.a_2.f($this$module, mapping10, frontSeatAwayViewModelFactory2, false, 4, null);
        new n_2<>($this$module, frontSeatAwayViewModelFactory2);
    }

    @Override
    public Object m(Object p1) {
        // Casts the argument to bc.a_2, so any other type fails with ClassCastException before a
        // single registration; the call then returns Unit.INSTANCE.
        configure((bc.a_2) p1);
        return Unit.INSTANCE;
    }
}
