package climate.seat;

import app.feature.media.MediaAudioViewModel;

import app.media.MediaController;

import app.function.p_2;

import fc.Scope;

import cc.ParametersHolder;

import ra.Intrinsics;
import ra.Lambda;
import ra.Reflection;

/**
 * Builds a MediaAudioViewModel from a MediaController and aa.a_2 resolved from the scope. Call
 * parameters are ignored, and each call returns a new instance.
 */
final class SeatZoneViewModelFactory
        extends Lambda<MediaAudioViewModel>
        implements p_2<Scope, ParametersHolder, MediaAudioViewModel> {
    public static final SeatZoneViewModelFactory INSTANCE = new SeatZoneViewModelFactory();

    SeatZoneViewModelFactory() {
        super(2);
    }

    @Override
    public final MediaAudioViewModel k(final Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.e($this$viewModel, "$this$viewModel");
        Intrinsics.e(it, "it");
        return new MediaAudioViewModel(
                ($this$viewModel.c(Reflection.b(MediaController.class), null, null)),
                ($this$viewModel.c(Reflection.b(analytics.Analytics.class), null, null))
        );
    }
}
