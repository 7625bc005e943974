package jp.elrirel.wallet.model

import java.io.IOException

/**
 * ネットワークが切断された場合に発火する例外となります。
 */
class NetworkDisconnectionException : IOException()
