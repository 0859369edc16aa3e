// Stand-in for the skin-support library's SkinConstraintViewInflater (ConstraintLayout).
package skin.support.constraint.app

import skin.support.app.SkinLayoutInflater

class SkinConstraintViewInflater : SkinLayoutInflater
