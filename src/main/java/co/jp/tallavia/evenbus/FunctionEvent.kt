package co.jp.tallavia.evenbus

import co.jp.tallavia.model.function_model.FunctionModel

/**
 * A function tile that opens another tab or graph.
 */
data class FunctionEvent(val functionModel: FunctionModel)
