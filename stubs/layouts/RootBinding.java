// Stands in for the obfuscated name of androidx's ViewBinding, which a layout holder implements.
package layouts;

import androidx.viewbinding.ViewBinding;

public interface RootBinding extends ViewBinding {
}
