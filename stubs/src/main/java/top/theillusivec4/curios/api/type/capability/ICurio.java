// Stand-in for the Curios API's ICurio.
package top.theillusivec4.curios.api.type.capability;

public interface ICurio {
    enum DropRule { DEFAULT, ALWAYS_DROP, ALWAYS_KEEP, DESTROY }
}
