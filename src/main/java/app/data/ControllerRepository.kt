package app.data

/**
 * What the share view model asks about the apps it can share to.
 */
interface ControllerRepository
