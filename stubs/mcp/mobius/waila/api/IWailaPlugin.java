// Stand-in for Hwyla's plugin interface, called once to register.
package mcp.mobius.waila.api;

public interface IWailaPlugin {
    void register(IRegistrar registrar);
}
