package model

/**
 * An entry of a list shown on the home screen (MainViewModel.items).
 */
interface ListItem
