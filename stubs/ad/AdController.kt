// Stand-in for the ad module's controller type, which is not served: how an ad pauses, resumes or
// ends the screen that shows it.
package ad

abstract class AdController {
    abstract fun pauseAd()
    abstract fun resumeAd()
    abstract fun cancelAd()
}
