/*
 * Koin view-model factory that builds a HomeViewModel from eleven constructor arguments. The first
 * three are services taken straight from the scope; the other eight are feed-item providers, each
 * wrapping one service resolved from the same scope. Every lookup is by class alone, with no
 * qualifier and no parameters, so the ParametersHolder is only null-checked. SeatModuleConfig
 * registers the shared INSTANCE as the definition for HomeViewModel.
 */
package climate.seat;

import session.VehicleStateSource;

import app.settings.SeatRepository;

import entertainment.valvobex.SeatStatusSource;

import app.brisalix.BrisaLixFeedItemProvider;

import app.climate.di.ClimateDependencies;

import mimera.MimeRaRepository;

import prideto.MimeRaFeedItemProvider;

import app.massage.ui.SeatMassageFeedItemProvider;

import massage.domain.MassageContract;

import app.feature.rse.RseFeedItemProvider;

import app.feature.media.MediaFeedItemProvider;

import app.theme2.TailgateFeedItemProvider;

import app.tailgate.model.TailgateStore;

import app.feed.HomeViewModel;

import app.media.MediaController;

import app.seat.frontseataway.SeatStateUseCase;

import frontseat.FrontSeatAwayFeedItemProvider;

import feature.seatmovement.SeatMovementFeedItemProvider;

import app.seat.movement.SeatMovementController;

import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;

import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ClimateControllerViewModelFactory
        extends Lambda<HomeViewModel>
        implements Function2<Scope, ParametersHolder, HomeViewModel> {
    /**
     * The shared instance has no fields, so every request runs the same code and does fresh scope
     * lookups.
     */
    public static final ClimateControllerViewModelFactory INSTANCE = new ClimateControllerViewModelFactory();

    ClimateControllerViewModelFactory() {
        // Arity 2 matches the Scope and ParametersHolder arguments of invoke.
        super(2);
    }

    @Override
    public final HomeViewModel invoke(final Scope $this$viewModel, ParametersHolder it) {
        // Both arguments must be non-null. The check throws before any lookup runs and names the
        // parameter.
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Argument order must match the HomeViewModel constructor. SeatStatusSource is requested
        // twice: once passed directly and once for RseFeedItemProvider. Whether both are the same
        // object depends on how that type is defined in the scope. BrisaLixFeedItemProvider also
        // gets a FeedItemMapper created here rather than resolved.
        return new HomeViewModel(
                ($this$viewModel.get(Reflection.getOrCreateKotlinClass(VehicleStateSource.class), null, null)),
                ($this$viewModel.get(Reflection.getOrCreateKotlinClass(SeatRepository.class), null, null)),
                ($this$viewModel.get(Reflection.getOrCreateKotlinClass(SeatStatusSource.class), null, null)),
                new BrisaLixFeedItemProvider($this$viewModel.get(Reflection.getOrCreateKotlinClass(ClimateDependencies.class), null, null), new BrisaLixFeedItemProvider.FeedItemMapper()),
                new MimeRaFeedItemProvider($this$viewModel.get(Reflection.getOrCreateKotlinClass(MimeRaRepository.class), null, null)),
                new SeatMassageFeedItemProvider($this$viewModel.get(Reflection.getOrCreateKotlinClass(MassageContract.class), null, null)),
                new RseFeedItemProvider($this$viewModel.get(Reflection.getOrCreateKotlinClass(SeatStatusSource.class), null, null)),
                new TailgateFeedItemProvider($this$viewModel.get(Reflection.getOrCreateKotlinClass(TailgateStore.class), null, null)),
                new MediaFeedItemProvider($this$viewModel.get(Reflection.getOrCreateKotlinClass(MediaController.class), null, null)),
                new FrontSeatAwayFeedItemProvider($this$viewModel.get(Reflection.getOrCreateKotlinClass(SeatStateUseCase.class), null, null)),
                new SeatMovementFeedItemProvider($this$viewModel.get(Reflection.getOrCreateKotlinClass(SeatMovementController.class), null, null))
        );
    }
}
