package ads.banner

import config.BaseAdConfig

/**
 * Abstract base class for ad configuration objects.
 */
abstract class AdConfigBase : BaseAdConfig(0)
