package config

object Constants {
    /** The widget tag the user asked to add; cleared once the widget is placed. */
    var wantAddWidgetTag: String? = null
}
