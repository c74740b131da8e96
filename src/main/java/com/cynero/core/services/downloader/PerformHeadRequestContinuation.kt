package com.cynero.core.services.downloader

import af.ContinuationImpl
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// Helper para continuar la corrutina en performHeadRequest
class PerformHeadRequestContinuation(
    val owner: com.cynero.core.services.downloader.CustomDownloaderImpl,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    // Estado que performHeadRequest guarda entre suspensiones
    var savedLocal: Any? = null
    var label = 0
    var result: Result<Any?> = Result.success(null)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit so performHeadRequest treats this as a resume of its saved state, not
        // a fresh call.
        label = label or Integer.MIN_VALUE
        val outcome = owner.performHeadRequest(null, this)
        // The suspension marker passes through unwrapped.
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        // Envuelve el valor crudo devuelto en un Result
        return Result.success(outcome)
    }
}
