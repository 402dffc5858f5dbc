package jlr.style

/** The app theme: light (Day), dark (Night) or the system's setting. */
enum class DayNightMode { Day, Night, System }

/** The settings code names the same theme mode ThemeMode. */
typealias ThemeMode = DayNightMode
