// Stand-in for Jade's server-side registration, which this mod leaves empty.
package snownee.jade.api;

public interface IWailaCommonRegistration {
}
