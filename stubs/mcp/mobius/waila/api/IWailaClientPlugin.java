// Stand-in for WTHIT's client plugin, listed in waila_plugins.json.
package mcp.mobius.waila.api;

public interface IWailaClientPlugin {
    void register(IClientRegistrar registrar);
}
