// Stand-in for WTHIT's common plugin, listed in waila_plugins.json.
package mcp.mobius.waila.api;

public interface IWailaCommonPlugin {
    void register(ICommonRegistrar registrar);
}
