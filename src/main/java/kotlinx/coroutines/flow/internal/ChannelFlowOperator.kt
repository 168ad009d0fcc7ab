/*
 * Base for flow operators whose subclasses supply collectUpstream, which reads the upstream flow
 * and emits to a collector. When no channel was requested, collect avoids one: it collects in
 * place if merging the operator's context changes nothing, or switches context without dispatching
 * if the dispatcher is unchanged. Every other case falls through to ChannelFlow, whose producer
 * calls collectTo, which feeds upstream values into the producer scope through a SendingCollector.
 */
package kotlinx.coroutines.flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.newCoroutineContext

public abstract class ChannelFlowOperator<S, T>(
    capacity: Int,
    context: CoroutineContext,
    onBufferOverflow: BufferOverflow,
    @JvmField val flow: Flow<S> // upstream flow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    final override suspend fun collect(collector: FlowCollector<T>) {
        // fast-path: no channel was requested, so the upstream may be collected without one
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            val collectContext = coroutineContext
            // Merges the operator's context into the caller's; if context adds nothing new, the
            // result equals collectContext and the first shortcut applies.
            val newContext = collectContext.newCoroutineContext(context)
            // same context: collect in place
            if (newContext == collectContext)
                return collectUpstream(collector)
            // same dispatcher: switch the context without dispatching
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor])
                return collectWithContextUndispatched(collector, newContext)
        }
        super.collect(collector)
    }

    private suspend fun collectWithContextUndispatched(
        collector: FlowCollector<T>,
        newContext: CoroutineContext
    ) {
        val originalContext = coroutineContext
        // emissions are sent back into the collector's original context
        val safeCollector = if (collector is SendingCollector || collector is NopCollector) {
            collector
        } else {
            UndispatchedContextCollector(collector, originalContext)
        }
        // threadContextElements of newContext are passed along so they apply while upstream runs
        // under the new context.
        withContextUndispatched(newContext, safeCollector, threadContextElements(newContext)) {
            collectUpstream(it)
        }
    }

    public final override suspend fun collectTo(scope: ProducerScope<T>) =
        collectUpstream(SendingCollector(scope))

    public abstract suspend fun collectUpstream(collector: FlowCollector<T>)

    final override fun toString(): String = "$flow -> ${super.toString()}"
}
