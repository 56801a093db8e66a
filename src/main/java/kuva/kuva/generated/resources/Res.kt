/*
 * Resolves resource paths under this module's composeResources folder, either reading their bytes
 * or giving their URI.
 */
package kuva.kuva.generated.resources

import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

/**
 * Build-time generated Resources class for multiplatform resources
 */
public object Res {
  /**
   * For the path "img/a.png" this reads composeResources/kuva.kuva.generated.resources/img/a.png,
   * and the call suspends.
   */
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/kuva.kuva.generated.resources/$path")

  public fun getUri(path: String): String =
      getResourceUri("composeResources/kuva.kuva.generated.resources/$path")

  public object drawable

  public object string

  public object array

  public object plurals

  public object font
}
