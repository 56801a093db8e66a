/*
 * Runs under Robolectric to check that Res reads a bundled file's bytes, resolves its URI, and
 * throws MissingResourceException for an absent path.
 */
package kuva.kuva.generated.resources

import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.MissingResourceException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResTest {
    @Test
    fun readsBundledFilesAndFailsOnMissingOnes() = runBlocking<Unit> {
        assertEquals("kuva", Res.readBytes("files/hello.txt").decodeToString())
        assertTrue(Res.getUri("files/hello.txt").endsWith("/kuva.kuva.generated.resources/files/hello.txt"))
        // readBytes suspends and assertThrows takes a plain block, hence the inner runBlocking.
        assertThrows(MissingResourceException::class.java) { runBlocking { Res.readBytes("files/none.txt") } }
    }
}
