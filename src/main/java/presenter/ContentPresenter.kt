package presenter

/**
 * Holds whether its content is ready; a posted action (app.click.ActionRunnable kind 11) sets the flag.
 */
class ContentPresenter {
    @JvmField
    var ready: Boolean = false
}
