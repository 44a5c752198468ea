/*
 * Robolectric tests for the arms framework's shared singletons: AppManager's activity stack, the
 * repository manager's service cache, ManifestParser's meta-data lookup and the two caches. The
 * AppManager and repository tests first run AppDelegate.onCreate, because activities are only
 * tracked and services only built after it. Meta-data is written straight into the shadow package
 * info, so ManifestParser reads entries that no manifest declares. Entries stay in the bundle for
 * the rest of a test, which is why each parse in the manifest test uses a tag of its own.
 */
package com.drabevan.arms

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.drabevan.arms.base.AppDelegate
import com.drabevan.arms.cache.base.IntelligentCache
import com.drabevan.arms.cache.base.LruCache
import com.drabevan.arms.lifecycle.delegate.AppManager
import com.drabevan.arms.repository.base.IRepositoryConfiguration
import com.drabevan.arms.repository.di.module.RepositoryConfigModule
import com.drabevan.arms.repository.utils.ManifestParser
import com.drabevan.arms.repository.utils.RepositoryUtils
import com.drabevan.module.smart_connect.model.api.BleAccessApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * An empty configuration that the manifest test registers only by class name; parse must still
 * return an instance of it.
 */
class FirstTestRepositoryConfiguration : IRepositoryConfiguration {
    override fun applyOptions(context: Context, builder: RepositoryConfigModule.Companion.Builder) {}
}

/**
 * Has a class but does not implement IRepositoryConfiguration, so parsing its entry has to fail
 * with a RuntimeException.
 */
class NotAConfiguration

/**
 * Two activity classes let killAll and killActivity select by class.
 */
class HostActivity : FragmentActivity()

class OtherActivity : FragmentActivity()

/** The arms framework: activity registry, repository manager, manifest parsing, caches. */
@RunWith(RobolectricTestRunner::class)
class ArmsFrameworkTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * Mutates the application's meta-data bundle through the shadow package manager, so
     * ManifestParser sees the value on its next parse.
     */
    private fun putMetaData(key: String, value: String) {
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .applicationInfo!!.metaData.putString(key, value)
    }

    @Test
    fun activityStack_followsLifecycle_andKillsByClass() {
        AppDelegate(app).onCreate(app)
        val manager = AppManager.instance
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val other = Robolectric.buildActivity(OtherActivity::class.java).setup().get()
        // Carries the IS_NOT_ADD_ACTIVITY_LIST extra, so the stack skips it while currentActivity
        // still follows it as the last resumed activity.
        val hidden = Robolectric.buildActivity(
            OtherActivity::class.java,
            Intent(app, OtherActivity::class.java).putExtra(AppManager.IS_NOT_ADD_ACTIVITY_LIST, true)
        ).setup().get()

        assertTrue(manager.activityInstanceIsLive(host) && manager.activityInstanceIsLive(other))
        assertFalse(manager.activityInstanceIsLive(hidden))
        assertSame(hidden, manager.currentActivity)
        // The top of the stack is other, the last activity that was added, even though hidden
        // started after it.
        assertSame(other, manager.getTopActivity())

        // killAll with a class name keeps activities of that class and finishes the rest, so other
        // finishes and host stays.
        manager.killAll(HostActivity::class.java.name)
        assertTrue(other.isFinishing)
        assertFalse(host.isFinishing)
        manager.killActivity(HostActivity::class.java)
        assertTrue(host.isFinishing)
        // Once host is finished the stack is empty, because hidden was never added.
        assertNull(manager.getTopActivity())
    }

    @Test
    fun repositoryManager_createsEachServiceOnce() {
        AppDelegate(app).onCreate(app)
        // Both lookups reach the same repository manager, which must hand back the identical
        // service object for the same interface.
        val first = RepositoryUtils.repositoryManager(app).obtainRetrofitService(BleAccessApi::class.java)
        assertSame(first, RepositoryUtils.obtainRetrofitService(app, BleAccessApi::class.java))
    }

    @Test
    fun manifestParser_findsTaggedEntries_andRejectsBadOnes() {
        putMetaData(FirstTestRepositoryConfiguration::class.java.name, "ConfigRepository:0")
        putMetaData("unrelated.key", "SomethingElse")
        val found = ManifestParser<IRepositoryConfiguration>(app, "ConfigRepository").parse().map { it.javaClass.simpleName }
        // RepositoryConfiguration is not put by this test, so it comes from the app's own
        // meta-data; a size of 2 rules out duplicates.
        assertEquals(setOf("RepositoryConfiguration", "FirstTestRepositoryConfiguration"), found.toSet())
        assertEquals(2, found.size)

        putMetaData("com.example.Missing", "ConfigTest")
        // A tagged entry naming a class that cannot be loaded makes parse throw
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { ManifestParser<IRepositoryConfiguration>(app, "ConfigTest").parse() }
        putMetaData(NotAConfiguration::class.java.name, "ConfigBad")
        assertThrows(RuntimeException::class.java) { ManifestParser<IRepositoryConfiguration>(app, "ConfigBad").parse() }
    }

    @Test
    fun caches_evictLeastRecentlyUsed_butKeepMarkedKeys() {
        // With capacity 2, reading a marks it as recently used, so putting c evicts b.
        val lru = LruCache<String, Int>(2)
        lru.put("a", 1)
        lru.put("b", 2)
        lru.get("a")
        lru.put("c", 3)
        assertEquals(setOf("a", "c"), lru.keySet())

        val cache = IntelligentCache<String, Int>(2)
        // The kept key survives eviction. Trace: x, y and z go into capacity 2, x is evicted, and
        // size 3 counts kept, y and z.
        cache.put(IntelligentCache.getKeyOfKeep("kept"), 0)
        cache.put("x", 1)
        cache.put("y", 2)
        cache.put("z", 3)
        assertEquals(0, cache.get(IntelligentCache.getKeyOfKeep("kept")))
        assertNull(cache.get("x"))
        assertEquals(3, cache.size())
    }
}
