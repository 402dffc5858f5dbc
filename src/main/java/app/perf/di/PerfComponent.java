/*
 * Exposes the PerfManager that a component such as DaggerPerfComponent assembles.
 */
package app.perf.di;

import app.perf.wiring.PerfManager;

public interface PerfComponent {
    PerfManager getPerfManager();
}
