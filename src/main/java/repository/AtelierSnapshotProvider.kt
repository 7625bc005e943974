package repository

/**
 * The provider the payment view model is created with; the view model reads nothing from it.
 */
class AtelierSnapshotProvider
