// Fabric Loader stand-in, see README.
package net.fabricmc.api;

public enum EnvType { CLIENT }
