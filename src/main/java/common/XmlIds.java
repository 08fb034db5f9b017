/*
 * Publishes R.xml.remote_config_defaults under the name remoteConfigDefaults, read when the class
 * loads.
 */
package common;

import brarera.mahamrityunjaya.R;

/**
 * XML resource ids. remoteConfigDefaults is the same file MainActivity reads as R.xml.remote_config_defaults.
 */
public abstract class XmlIds {
    public static int remoteConfigDefaults = R.xml.remote_config_defaults;
}
