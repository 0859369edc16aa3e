// Stand-in for the skin-support library's SkinLayoutInflater: the type of the inflaters that
// SkinCompatManager.addInflater accepts.
package skin.support.app

interface SkinLayoutInflater
