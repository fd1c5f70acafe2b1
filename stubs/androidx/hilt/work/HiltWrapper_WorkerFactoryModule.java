// Stand-in for androidx.hilt.work.HiltWrapper_WorkerFactoryModule (androidx.hilt work, not served
// here): only named as a module by the committed Hilt component; nothing is provided.
package androidx.hilt.work;

public final class HiltWrapper_WorkerFactoryModule {
}
