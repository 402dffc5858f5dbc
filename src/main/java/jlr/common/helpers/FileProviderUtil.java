/*
 * Subclasses FileProvider without adding or overriding any behaviour.
 */
package jlr.common.helpers;

import androidx.core.content.FileProvider;

public final class FileProviderUtil extends FileProvider {
}
