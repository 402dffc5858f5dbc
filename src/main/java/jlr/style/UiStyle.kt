package jlr.style

/** The style of a system bar's icons (SystemBarsKt): Light, Dark, or Automatic from the bar's colour. */
enum class UiStyle { Light, Dark, Automatic }
