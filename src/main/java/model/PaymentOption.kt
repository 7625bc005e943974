package model

/**
 * An option offered on the payment input screen; the payment view model only passes lists of them
 * on to the screen.
 */
class PaymentOption
