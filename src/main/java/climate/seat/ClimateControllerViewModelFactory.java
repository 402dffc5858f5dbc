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

import app.function.p_2;

import fc.Scope;

import cc.ParametersHolder;

import ra.Intrinsics;
import ra.Lambda;
import ra.Reflection;

/**
 * Builds the HomeViewModel. The parameters holder is never read, so callers need not pass
 * anything.
 */
final class ClimateControllerViewModelFactory
        extends Lambda<HomeViewModel>
        implements p_2<Scope, ParametersHolder, HomeViewModel> {
    public static final ClimateControllerViewModelFactory INSTANCE = new ClimateControllerViewModelFactory();

    ClimateControllerViewModelFactory() {
        super(2);
    }

    @Override
    public final HomeViewModel k(final Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.e($this$viewModel, "$this$viewModel");
        Intrinsics.e(it, "it");
        // Arguments are positional and must follow the order of the HomeViewModel constructor.
        // Each view model gets new feed item providers, each wrapping a dependency resolved from
        // the scope by type. SeatStatusSource is resolved twice, once for the view model and once
        // for RseFeedItemProvider. The two share an instance only if the scope returns the same
        // object for that type.
        return new HomeViewModel(
                ($this$viewModel.c(Reflection.b(VehicleStateSource.class), null, null)),
                ($this$viewModel.c(Reflection.b(SeatRepository.class), null, null)),
                ($this$viewModel.c(Reflection.b(SeatStatusSource.class), null, null)),
                new BrisaLixFeedItemProvider($this$viewModel.c(Reflection.b(ClimateDependencies.class), null, null), null, 2, null),
                new MimeRaFeedItemProvider($this$viewModel.c(Reflection.b(MimeRaRepository.class), null, null), null, 2, null),
                new SeatMassageFeedItemProvider($this$viewModel.c(Reflection.b(MassageContract.class), null, null)),
                new RseFeedItemProvider($this$viewModel.c(Reflection.b(SeatStatusSource.class), null, null)),
                new TailgateFeedItemProvider($this$viewModel.c(Reflection.b(TailgateStore.class), null, null)),
                new MediaFeedItemProvider($this$viewModel.c(Reflection.b(MediaController.class), null, null)),
                new FrontSeatAwayFeedItemProvider($this$viewModel.c(Reflection.b(SeatStateUseCase.class), null, null)),
                new SeatMovementFeedItemProvider($this$viewModel.c(Reflection.b(SeatMovementController.class), null, null))
        );
    }
}
