/*
 * Koin factory that builds a MediaAudioViewModel from the scope's MediaController and Analytics.
 * SeatModuleConfig registers its INSTANCE for that class.
 */
package climate.seat;

import app.feature.media.MediaAudioViewModel;

import app.media.MediaController;

import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;

import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class SeatZoneViewModelFactory
        extends Lambda<MediaAudioViewModel>
        implements Function2<Scope, ParametersHolder, MediaAudioViewModel> {
    /**
     * Shared instance without state.
     */
    public static final SeatZoneViewModelFactory INSTANCE = new SeatZoneViewModelFactory();

    SeatZoneViewModelFactory() {
        super(2);
    }

    @Override
    public final MediaAudioViewModel invoke(final Scope $this$viewModel, ParametersHolder it) {
        // A null scope or holder fails here; the holder is otherwise unused.
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // MediaController comes before Analytics, matching the constructor; both are unqualified
        // lookups by class.
        return new MediaAudioViewModel(
                ($this$viewModel.get(Reflection.getOrCreateKotlinClass(MediaController.class), null, null)),
                ($this$viewModel.get(Reflection.getOrCreateKotlinClass(analytics.Analytics.class), null, null))
        );
    }
}
