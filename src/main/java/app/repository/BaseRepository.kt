/*
 * Runs repository work inside one error boundary, so callers get a failure value instead of an
 * exception. The exec functions log a start message and may read the wallet number from AppConfig
 * and wrap it in WalletNo. They then call the supplied suspend block and log completion,
 * delegating to tryWithCompletable for Result or to tryWithResult for Result2<T>. Those two turn
 * each caught exception type into a Failure holding an ApiErrorHandler with a repository-specific
 * message and the current wallet number.
 */
package app.repository

import app.secure.AppConfig
import app.model.ApiErrorHandler
import app.model.ApiException2 as ApiException
import app.model.Result
import app.model.Result2
import app.model.SharedDecryptException
import app.model.SilentException
import app.util.Logger2 as Logger
import jp.elrirel.wallet.model.NetworkDisconnectionException
import retrofit2.HttpException

/**
 * 全てのリポジトリに共通の処理を提供するクラス
 * 共通のログ出力や、例外に対するエラーハンドリングを実施する
 */
abstract class BaseRepository(val sharedPrefsDataSource: AppConfig) {

    /**
     * Resultを返却するSuspend関数をエラーハンドリング付きで実行する
     */
    suspend fun execWithComplete(
        repositoryName: String,
        function: suspend () -> Result
    ): Result = tryWithCompletable(repositoryName = repositoryName) {
        Logger.log("Repository ${repositoryName}を実行します。")
        // If function throws, the completion log below is skipped and the exception goes to
        // tryWithCompletable, which turns it into Result.Failure.
        val result = function()
        Logger.log("Repository ${repositoryName}が完了しました。")
        return@tryWithCompletable result
    }

    /**
     * Resultを返却するSuspend関数をエラーハンドリング付きで実行する
     */
    suspend fun execWithCompleteArgWalletNo(
        repositoryName: String,
        function: suspend (walletNo: WalletNo) -> Result
    ): Result = tryWithCompletable(repositoryName = repositoryName) {
        Logger.log("Repository ${repositoryName}を実行します。")
        // A missing wallet number stops the call before function runs. The ApiException thrown
        // here is caught by the ApiException branch of tryWithCompletable, so the caller gets a
        // Result.Failure whose message starts with the repository name and プログラムエラー.
        val walletNo =
            sharedPrefsDataSource.getWalletNo() ?: throw ApiException("walletがnullです。")
        val result = function(WalletNo(walletNo))
        Logger.log("Repository ${repositoryName}が完了しました。")
        return@tryWithCompletable result
    }

    /**
     * Result2<T>を返却するSuspend関数をエラーハンドリング付きで実行する
     */
    suspend fun <T> execWithResult(
        repositoryName: String,
        function: suspend () -> Result2<T>
    ): Result2<T> = tryWithResult(repositoryName = repositoryName) {
        // Same sequence as execWithComplete but typed for Result2<T>, with T passed unchanged from
        // function to the caller.
        Logger.log("Repository ${repositoryName}を実行します。")
        val result = function()
        Logger.log("Repository ${repositoryName}が完了しました。")
        return@tryWithResult result
    }

    /**
     * Result2<T>を返却するSuspend関数をエラーハンドリング付きで実行する
     */
    suspend fun <T> execWithResultArgWalletNo(
        repositoryName: String,
        function: suspend (walletNo: WalletNo) -> Result2<T>
    ): Result2<T> = tryWithResult(repositoryName = repositoryName) {
        Logger.log("Repository ${repositoryName}を実行します。")
        // As in execWithCompleteArgWalletNo, a null wallet number becomes an ApiException that
        // tryWithResult turns into Result2.Failure without calling function.
        val walletNo =
            sharedPrefsDataSource.getWalletNo() ?: throw ApiException("walletがnullです。")
        val result = function(WalletNo(walletNo))
        Logger.log("Repository ${repositoryName}が完了しました。")
        return@tryWithResult result
    }

    /**
     * Resultを返却するSuspend関数を実行する
     */
    suspend fun tryWithCompletable(
        repositoryName: String,
        function: suspend () -> Result
    ): Result =
        try {
            // A Result returned by function, success or failure, passes through unchanged; only
            // thrown exceptions reach the branches below. The first matching catch clause wins,
            // and throwables that are not Exception are not caught.
            function()
        } catch (e: ApiException) {
            // The wallet number is read again when the failure happens, and a null value is stored
            // as an empty string, so walletNo is never null here.
            Result.Failure(
                ApiErrorHandler(
                    defaultMessage = "${repositoryName}プログラムエラー ${e.errorMessage}",
                    walletNo = sharedPrefsDataSource.getWalletNo() ?: "",
                    throwable = e
                )
            )
        } catch (e: NetworkDisconnectionException) {
            Result.Failure(
                ApiErrorHandler(
                    defaultMessage = "${repositoryName}ネットワークエラー",
                    walletNo = sharedPrefsDataSource.getWalletNo() ?: "",
                    throwable = e
                )
            )
        } catch (e: HttpException) {
            // Retrofit throws HttpException when a response has a non-successful HTTP status.
            Result.Failure(
                ApiErrorHandler(
                    defaultMessage = "${repositoryName}のAPIでエラー",
                    walletNo = sharedPrefsDataSource.getWalletNo() ?: "",
                    throwable = e
                )
            )
        } catch (e: SharedDecryptException) {
            Result.Failure(
                ApiErrorHandler(
                    defaultMessage = "${repositoryName}処理でshared暗号化/復号化された項目取得でエラー",
                    walletNo = sharedPrefsDataSource.getWalletNo() ?: "",
                    throwable = e
                )
            )
        } catch (e: SilentException) {
            // SilentException still produces a Failure like every other branch; only its message
            // marks it as harmless.
            Result.Failure(
                ApiErrorHandler(
                    defaultMessage = "${repositoryName}処理でエラー(発生しても問題ない)",
                    walletNo = sharedPrefsDataSource.getWalletNo() ?: "",
                    throwable = e
                )
            )
        } catch (e: Exception) {
            // Catches any remaining Exception not matched by the more specific clauses above.
            Result.Failure(
                ApiErrorHandler(
                    defaultMessage = "${repositoryName}処理でエラー",
                    walletNo = sharedPrefsDataSource.getWalletNo() ?: "",
                    throwable = e
                )
            )
        }

    /**
     * Result2<T>を返却するSuspend関数をエラーハンドリング付きで実行する
     */
    suspend fun <T> tryWithResult(
        repositoryName: String,
        function: suspend () -> Result2<T>
    ): Result2<T> =
        try {
            // Mirrors tryWithCompletable branch for branch with the same messages but builds
            // Result2.Failure. Change a mapping in both methods so the two result types stay
            // consistent.
            function()
        } catch (e: ApiException) {
            Result2.Failure(
                ApiErrorHandler(
                    defaultMessage = "${repositoryName}プログラムエラー ${e.errorMessage}",
                    walletNo = sharedPrefsDataSource.getWalletNo() ?: "",
                    throwable = e
                )
            )
        } catch (e: NetworkDisconnectionException) {
            Result2.Failure(
                ApiErrorHandler(
                    defaultMessage = "${repositoryName}ネットワークエラー",
                    walletNo = sharedPrefsDataSource.getWalletNo() ?: "",
                    throwable = e
                )
            )
        } catch (e: HttpException) {
            Result2.Failure(
                ApiErrorHandler(
                    defaultMessage = "${repositoryName}のAPIでエラー",
                    walletNo = sharedPrefsDataSource.getWalletNo() ?: "",
                    throwable = e
                )
            )
        } catch (e: SharedDecryptException) {
            Result2.Failure(
                ApiErrorHandler(
                    defaultMessage = "${repositoryName}処理でshared暗号化/復号化された項目取得でエラー",
                    walletNo = sharedPrefsDataSource.getWalletNo() ?: "",
                    throwable = e
                )
            )
        } catch (e: SilentException) {
            Result2.Failure(
                ApiErrorHandler(
                    defaultMessage = "${repositoryName}処理でエラー(発生しても問題ない)",
                    walletNo = sharedPrefsDataSource.getWalletNo() ?: "",
                    throwable = e
                )
            )
        } catch (e: Exception) {
            // Final catch-all, so any Exception escaping function or the wallet lookup ends up as
            // a Result2.Failure.
            Result2.Failure(
                ApiErrorHandler(
                    defaultMessage = "${repositoryName}処理でエラー",
                    walletNo = sharedPrefsDataSource.getWalletNo() ?: "",
                    throwable = e
                )
            )
        }
}
