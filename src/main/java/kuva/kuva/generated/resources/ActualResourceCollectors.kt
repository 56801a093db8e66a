/*
 * Supplies the Res maps that look up drawable, string, plural, string-array and font resources by
 * name. Each map is created lazily on first read and starts empty, as nothing in this code adds
 * entries.
 */
package kuva.kuva.generated.resources

/**
 * The lazy delegate defaults to synchronized mode, so concurrent first reads still create just one
 * map.
 */
private val allDrawableResourcesLazy = lazy { mutableMapOf<String, 
    org.jetbrains.compose.resources.DrawableResource
>() }

/**
 * Typed as a read-only Map though backed by a MutableMap, and every read returns the same
 * instance.
 */
public actual val Res.allDrawableResources: Map<String, org.jetbrains.compose.resources.DrawableResource>
    get() = allDrawableResourcesLazy.value

private val allStringResourcesLazy = lazy { mutableMapOf<String, 
    org.jetbrains.compose.resources.StringResource
>() }

public actual val Res.allStringResources: Map<String, org.jetbrains.compose.resources.StringResource>
    get() = allStringResourcesLazy.value

private val allPluralStringResourcesLazy = lazy { mutableMapOf<String, 
    org.jetbrains.compose.resources.PluralStringResource
>() }

public actual val Res.allPluralStringResources: Map<String, org.jetbrains.compose.resources.PluralStringResource>
    get() = allPluralStringResourcesLazy.value

private val allStringArrayResourcesLazy = lazy { mutableMapOf<String, 
    org.jetbrains.compose.resources.StringArrayResource
>() }

public actual val Res.allStringArrayResources: Map<String, org.jetbrains.compose.resources.StringArrayResource>
    get() = allStringArrayResourcesLazy.value

private val allFontResourcesLazy = lazy { mutableMapOf<String, 
    org.jetbrains.compose.resources.FontResource
>() }

public actual val Res.allFontResources: Map<String, org.jetbrains.compose.resources.FontResource>
    get() = allFontResourcesLazy.value
