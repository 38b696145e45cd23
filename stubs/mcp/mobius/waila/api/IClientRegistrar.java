// Stand-in for WTHIT's registrar of tooltip providers.
package mcp.mobius.waila.api;

public interface IClientRegistrar {
    void body(IBlockComponentProvider provider, Class<?> target);
}
