// Stand-in for the skin-support library's SkinMaterialViewInflater (Material widgets).
package skin.support.design.app

import skin.support.app.SkinLayoutInflater

class SkinMaterialViewInflater : SkinLayoutInflater
