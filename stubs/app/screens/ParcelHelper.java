// Stand-in: the engine's root object under the name ParcelHelper (see Platform).
package app.screens;

public class ParcelHelper extends Platform {
}
