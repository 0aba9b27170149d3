package state

/**
 * How many activities are started, and whether the app has gone to the background, as the
 * application's lifecycle callbacks count them.
 */
object AppState {
    var activityCount = 0
    var isBackground = false
}
