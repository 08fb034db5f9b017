/*
 * An Application subclass with no overrides of its own.
 */
package brarera.mahamrityunjaya;

import android.app.Application;

public class MyApplication extends Application
{
}
