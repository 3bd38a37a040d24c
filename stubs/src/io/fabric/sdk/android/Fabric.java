// Stand-in for Fabric, which no registry serves here: a plain holder the app keeps a reference to.
package io.fabric.sdk.android;

public class Fabric {
}
