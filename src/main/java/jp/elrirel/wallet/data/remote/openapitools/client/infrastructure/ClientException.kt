/*
 * Unchecked exception with no message, declared open so it can be subclassed.
 */
package jp.elrirel.wallet.data.remote.openapitools.client.infrastructure

open class ClientException : RuntimeException()
