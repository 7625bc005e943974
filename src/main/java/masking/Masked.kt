package masking

/**
 * Marks the getter of the value that identifies a label link (wallet number, history type,
 * category id) on the household-account label classes of jp.elrirel.wallet.model.
 */
@Target(AnnotationTarget.PROPERTY_GETTER)
@Retention(AnnotationRetention.RUNTIME)
annotation class Masked
