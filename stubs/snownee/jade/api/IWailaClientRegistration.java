// Stand-in for Jade's client-side registration of tooltip providers.
package snownee.jade.api;

public interface IWailaClientRegistration {
    void registerBlockComponent(IBlockComponentProvider provider, Class<?> target);
}
