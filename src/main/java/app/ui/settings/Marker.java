/*
 * Empty interface that declares no methods; implementing it adds no behaviour.
 */
package app.ui.settings;

public interface Marker {
}
