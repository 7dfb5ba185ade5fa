package co.jp.tallavia.repositoty

import co.jp.tallavia.model.function_model.FunctionListResponse
import co.jp.tallavia.model.function_model.FunctionTypeResponse
import co.jp.tallavia.network.ServiceApi
import co.jp.tallavia.network.handle.Resource
import co.jp.tallavia.network.handle.ResponseHandler
import co.jp.tallavia.utils.CLIENT_ID

/**
 * Both calls pass CLIENT_ID as the first, positional argument, so changing the parameter order in
 * ServiceApi would silently change what is sent.
 */
class FunctionRepository constructor(
    private val api: ServiceApi,
    private val responseHandler: ResponseHandler
) {

    /**
     * Any Exception from the request comes back as a Resource built by handleException, not as a
     * throw.
     */
    suspend fun fetchFunctionsList(objectID: Int): Resource<FunctionListResponse> {
        return try {
            responseHandler.handleSuccess(api.getFunctionsList(CLIENT_ID, objectID))
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    suspend fun fetchFunctionsType(objectID: Int): Resource<FunctionTypeResponse> {
        return try {
            responseHandler.handleSuccess(api.getFunctionsType(CLIENT_ID, objectID))
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }
}
